// Stand-in for the app's backend server (not the real one): addresses, providers, booking, orders,
// payment with its bank-gateway (billing) stand-in, discount codes, and rating.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.State.i;
import static backend.State.obj;
import static backend.State.s;

final class OrderRoutes {
    private OrderRoutes() { }

    static void register(BackendServer server) {
        State st = server.state;

        server.on("GET", "users/addresses", r -> ok("", addresses(st, r.user())));

        // With an id an address of the user is edited, without one it is added.
        server.on("POST", "users/addresses/save", r -> {
            JsonObject user = r.user();
            JsonArray list = user.getAsJsonArray("addresses");
            String text = r.f("address");
            if (text == null || text.trim().isEmpty()) return fail("آدرس را وارد کنید");
            if (st.byId("cities", r.n("city_id")) == null) return fail("شهر را انتخاب کنید");
            JsonObject a = r.n("id") == 0 ? null : State.byId(list, r.n("id"));
            if (r.n("id") != 0 && a == null) return fail("آدرس یافت نشد");
            if (a == null) {
                a = obj("id", st.newId(), "is_default", list.size() == 0 ? 1 : 0);
                list.add(a);
            }
            a.addProperty("title", r.f("title") == null ? "" : r.f("title"));
            a.addProperty("address", text);
            a.addProperty("contact_number", String.valueOf(r.f("contact_number")));
            a.addProperty("city_id", r.n("city_id"));
            a.addProperty("lat", r.d("lat"));
            a.addProperty("lng", r.d("lng"));
            return ok("آدرس ذخیره شد", addresses(st, user));
        });

        server.on("GET", "users/addresses/(\\d+)/delete", r -> {
            JsonArray list = r.user().getAsJsonArray("addresses");
            JsonObject a = State.byId(list, r.id(1));
            if (a == null) return fail("آدرس یافت نشد");
            list.remove(a);
            return ok("آدرس حذف شد", new JsonObject());
        });

        // Providers that serve every chosen service, or any service of the category when none is chosen.
        server.on("POST", "services/providers", r -> {
            List<Integer> ids = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : r.body.entrySet())
                if (e.getValue().isJsonArray()) for (JsonElement id : e.getValue().getAsJsonArray()) ids.add(id.getAsInt());
            int category = r.n("service_id");
            JsonArray out = new JsonArray();
            for (JsonObject p : st.all("providers")) if (serves(st, p, ids, category)) out.add(p);
            return ok("", out);
        });

        // A new order: status new, the chosen items and address, total from prices times counts.
        server.on("POST", "services/requests/new", r -> {
            JsonObject user = r.user();
            JsonArray items = new JsonArray();
            List<Integer> ids = new ArrayList<>();
            JsonElement chosen = r.body.get("services");
            if (chosen != null && chosen.isJsonArray()) for (JsonObject it : State.all(chosen.getAsJsonArray())) {
                int count = i(it, "cnt");
                if (st.byId("services", i(it, "id")) == null || count <= 0) continue;
                items.add(obj("id", i(it, "id"), "count", count));
                ids.add(i(it, "id"));
            }
            if (items.size() == 0) return fail("هیچ خدمتی انتخاب نشده است");
            String where = r.f("address");
            JsonObject address = where == null || where.trim().isEmpty() ? null
                    : where.matches("\\d+") ? State.byId(user.getAsJsonArray("addresses"), Integer.parseInt(where))
                    : obj("id", 0, "title", "", "address", where, "lat", 0, "lng", 0);
            if (address == null) return fail("آدرس را انتخاب کنید");
            JsonObject provider = st.byId("providers", r.n("servitorId"));
            for (JsonObject p : st.all("providers")) if (provider == null && serves(st, p, ids, 0)) provider = p;
            if (provider == null) return fail("ارائه‌دهنده‌ای برای این خدمت یافت نشد");
            int id = st.newId();
            int category = i(st.byId("services", ids.get(0)), "category_id");
            String when = r.n("timeType") == 1 ? State.now("yyyy/MM/dd HH:mm")
                    : ((r.f("date") == null ? "" : r.f("date")) + " " + (r.f("time") == null ? "" : r.f("time"))).trim();
            st.seed.getAsJsonArray("orders").add(obj("id", id, "user_id", i(user, "id"), "items", items,
                    "address", address.deepCopy(), "provider_id", i(provider, "id"), "worker_id", 0, "status_code", State.NEW,
                    "created_at", State.now("yyyy/MM/dd"), "do_date", when, "description", r.f("description"),
                    "gender", r.n("gender"), "chat", new JsonArray(), "category_id", category,
                    "total_price", st.total(items), "tracking_code", "SH" + id));
            return ok("درخواست شما ثبت شد", obj("request_id", id, "service_category", st.category(category)));
        });

        server.on("GET", "services/requests/statuses", r -> ok("", st.seed.get("statuses")));

        // The user's orders, newest first; status code 0 (or none) lists all.
        server.on("POST", "services/requests/mine", r -> {
            JsonObject user = r.user();
            int code = r.n("status_code");
            JsonArray out = new JsonArray();
            List<JsonObject> orders = st.all("orders");
            for (int k = orders.size() - 1; k >= 0; k--) {
                JsonObject o = orders.get(k);
                if (i(o, "user_id") != i(user, "id") || code != 0 && i(o, "status_code") != code) continue;
                JsonObject a = o.getAsJsonObject("address");
                out.add(obj("id", i(o, "id"), "service_category", st.category(i(o, "category_id")),
                        "status_code", i(o, "status_code"), "status_title", st.statusTitle(i(o, "status_code")),
                        "created_at", s(o, "created_at"), "tracking_code", s(o, "tracking_code"), "address", a == null ? "" : s(a, "address")));
            }
            return ok("", out);
        });

        server.on("GET", "services/requests/profile/(\\d+)", r -> {
            JsonObject o = order(st, r);
            if (o == null) return fail("درخواست یافت نشد");
            JsonArray services = new JsonArray();
            for (JsonObject it : State.all(o.getAsJsonArray("items"))) {
                JsonObject s = st.byId("services", i(it, "id"));
                services.add(obj("id", i(it, "id"), "title", s(s, "title"), "count", i(it, "count"), "price", i(s, "price_with_discount")));
            }
            return ok("", obj("id", i(o, "id"), "tracking_code", s(o, "tracking_code"), "created_at", s(o, "created_at"),
                    "do_date", s(o, "do_date"), "status_code", i(o, "status_code"), "status_title", st.statusTitle(i(o, "status_code")),
                    "description", s(o, "description"), "total_price", i(o, "total_price"), "services", services,
                    "address", st.address(o.getAsJsonObject("address")), "worker", st.byId("workers", i(o, "worker_id")),
                    "provider", st.byId("providers", i(o, "provider_id")), "service_category", st.category(i(o, "category_id"))));
        });

        server.on("GET", "services/requests/cancel/(\\d+)", r -> {
            JsonObject o = order(st, r);
            if (o == null) return fail("درخواست یافت نشد");
            if (i(o, "status_code") != State.NEW) return fail("این درخواست دیگر قابل لغو نیست");
            o.addProperty("status_code", State.CANCELLED);
            return ok("درخواست شما لغو شد", new JsonObject());
        });

        // Cash and wallet pay at once; any other type opens an unpaid bank-gateway charge.
        server.on("POST", "payment/pay/request/(\\d+)", r -> {
            JsonObject user = r.user();
            JsonObject o = order(st, r);
            if (o == null) return fail("درخواست یافت نشد");
            if (i(o, "status_code") != State.AWAITING_PAYMENT) return fail("این درخواست در انتظار پرداخت نیست");
            int price = o.has("pay_price") ? i(o, "pay_price") : i(o, "total_price");
            int type = r.n("type");
            if (type == State.CASH || type == State.WALLET) {
                if (type == State.WALLET) {
                    if (i(user, "balance") < price) return fail("موجودی کیف پول کافی نیست");
                    user.addProperty("balance", i(user, "balance") - price);
                    st.transaction(user, "پرداخت درخواست " + s(o, "tracking_code"), -price);
                }
                o.addProperty("status_code", State.DONE);
                return ok("پرداخت شما ثبت شد", obj("url", ""));
            }
            String bank = bank(st, r);
            if (bank == null) return fail("بانک را انتخاب کنید");
            return ok("به درگاه بانک منتقل می‌شوید", obj("url", st.charge(user, price, bank, i(o, "id"))));
        });

        server.on("POST", "payment/apply/discount/request/(\\d+)", r -> {
            JsonObject o = order(st, r);
            if (o == null) return fail("درخواست یافت نشد");
            String code = r.f("discount_code");
            JsonElement percent = code == null ? null : st.seed.getAsJsonObject("discounts").get(code.trim());
            if (percent == null) return fail("کد تخفیف معتبر نیست");
            int price = i(o, "total_price") * (100 - percent.getAsInt()) / 100;
            o.addProperty("pay_price", price);
            return ok("کد تخفیف اعمال شد", obj("price", price));
        });

        server.on("GET", "payment/banks", r -> ok("", obj("banks", st.seed.get("banks"))));

        server.on("POST", "payment/wallet/charge", r -> {
            JsonObject user = r.user();
            int amount = r.n("price");
            if (amount <= 0) return fail("مبلغ را وارد کنید");
            String bank = bank(st, r);
            if (bank == null) return fail("بانک را انتخاب کنید");
            return ok("به درگاه بانک منتقل می‌شوید", obj("url", st.charge(user, amount, bank, 0)));
        });

        // The gateway page only shows the charge; nothing over HTTP pays it.
        server.on("GET", "gateway/(\\d+)", r -> {
            for (JsonObject c : st.charges) if (i(c, "id") == r.id(1))
                return new BackendServer.Raw("text/html; charset=utf-8", ("<html><body dir=\"rtl\"><h3>درگاه بانک (نمونه)</h3><p>مبلغ: "
                        + i(c, "amount") + " ریال</p><p>" + (c.get("paid").getAsBoolean() ? "پرداخت شده" : "پرداخت نشده")
                        + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            return null;
        });

        // haveRate 1 means nothing to rate; otherwise requestId names a done order not yet rated.
        server.on("GET", "services/requests/must/have/comment", r -> {
            JsonObject user = r.user();
            for (JsonObject o : st.all("orders"))
                if (i(o, "user_id") == i(user, "id") && i(o, "status_code") == State.DONE && !o.has("rates"))
                    return ok("", obj("haveRate", 0, "requestId", i(o, "id")));
            return ok("", obj("haveRate", 1, "requestId", 0));
        });

        server.on("GET", "services/requests/my/rate/(\\d+)", r -> {
            JsonObject o = order(st, r);
            if (o == null || i(o, "status_code") != State.DONE) return fail("این درخواست قابل امتیازدهی نیست");
            JsonArray out = new JsonArray();
            for (JsonObject c : st.all("rate_criteria")) out.add(obj("id", i(c, "id"), "title", s(c, "title"), "rate", 0));
            return ok("", out);
        });

        server.on("POST", "services/requests/rate/(\\d+)", r -> {
            JsonObject o = order(st, r);
            if (o == null || i(o, "status_code") != State.DONE || o.has("rates")) return fail("این درخواست قابل امتیازدهی نیست");
            o.add("rates", r.body);
            return ok("امتیاز شما ثبت شد", new JsonObject());
        });
    }

    /** The order named by the path, if it is the signed-in user's. */
    private static JsonObject order(State st, BackendServer.Req r) {
        JsonObject o = st.byId("orders", r.id(1));
        return o != null && i(o, "user_id") == i(r.user(), "id") ? o : null;
    }

    private static boolean serves(State st, JsonObject provider, List<Integer> ids, int category) {
        List<Integer> served = new ArrayList<>();
        for (JsonElement id : provider.getAsJsonArray("services")) served.add(id.getAsInt());
        if (!ids.isEmpty()) return served.containsAll(ids);
        for (int id : served) if (i(st.byId("services", id), "category_id") == category) return true;
        return false;
    }

    /** The chosen bank's code; null when no bank has it. */
    private static String bank(State st, BackendServer.Req r) {
        String key = r.f("bank_code");
        for (JsonObject b : st.all("banks")) if (s(b, "code").equals(key)) return key;
        return null;
    }

    private static JsonArray addresses(State st, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonObject a : State.all(user.getAsJsonArray("addresses"))) out.add(st.address(a));
        return out;
    }
}
