// Stand-in for the app's backend server (not the real one): menu data, profile and its update (form or
// multipart with the avatar), wallet, invite, notifications, chat and the web pages.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.State.i;
import static backend.State.obj;
import static backend.State.s;

final class ProfileRoutes {
    private ProfileRoutes() { }

    static void register(BackendServer server) {
        State st = server.state;

        server.on("GET", "application/index", r -> {
            JsonObject u = r.user();
            return ok("", obj("user", obj("first_name", s(u, "first_name"), "last_name", s(u, "last_name"),
                    "mobile", s(u, "mobile"), "avatar", u.get("avatar")),
                    "walletBalance", i(u, "balance"), "currency", st.seed.get("currency")));
        });

        server.on("GET", "users/profile", r -> ok("", profile(st, r.user())));

        // Sign-up sends a form, the profile editor multipart; only the fields sent change.
        server.on("POST", "users/update", r -> {
            JsonObject u = r.user();
            String email = r.f("email");
            if (email != null && !email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
                return fail("ایمیل وارد شده معتبر نیست");
            for (String k : new String[]{"first_name", "last_name", "email", "tel", "birth_date", "sheba", "account_number", "reagent_code"})
                if (r.f(k) != null) u.addProperty(k, r.f(k));
            for (String k : new String[]{"gender", "province_id", "city_id", "region_id"})
                if (r.f(k) != null) u.addProperty(k, r.n(k));
            if (r.form.containsKey("user_groups")) {
                JsonArray groups = new JsonArray();
                for (String value : r.form.get("user_groups"))
                    for (String id : value.split("\\D+")) if (!id.isEmpty()) groups.add(Integer.parseInt(id));
                u.add("user_groups", groups);
            }
            if ("1".equals(r.f("delete_avatar"))) u.add("avatar", JsonNull.INSTANCE);
            for (byte[] file : r.files.values()) {
                if (file.length == 0) continue;
                String name = "avatar-" + i(u, "id") + "-" + st.newId();
                st.uploads.put(name, file);
                u.addProperty("avatar", st.base + "images/" + name);
            }
            return ok("اطلاعات شما ذخیره شد", profile(st, u));
        });

        server.on("GET", "wallet/transactions", r -> {
            JsonObject u = r.user();
            return ok("", obj("balance", i(u, "balance"), "transactions", newestFirst(u.getAsJsonArray("transactions"))));
        });

        server.on("GET", "application/invite/friends", r -> ok("", obj("code", s(r.user(), "invite_code"), "text", st.seed.get("invite_text"))));

        server.on("POST", "notifications", r -> ok("", obj("notifications", newestFirst(r.user().getAsJsonArray("notifications")))));

        // A chat is the order's: chat_id is the order id.
        server.on("POST", "chat/get/messages", r -> {
            JsonObject o = chat(st, r);
            return o == null ? fail("گفتگو یافت نشد") : ok("", obj("messages", o.get("chat")));
        });

        server.on("POST", "chat/send/message", r -> {
            JsonObject o = chat(st, r);
            if (o == null) return fail("گفتگو یافت نشد");
            String text = r.f("message");
            if (text == null || text.trim().isEmpty()) return fail("متن پیام را وارد کنید");
            o.getAsJsonArray("chat").add(obj("content", text, "time", State.now("HH:mm"), "sender", "me"));
            return ok("پیام ارسال شد", new JsonObject());
        });

        server.on("GET", "application/usual/([\\w-]+)", r -> {
            JsonObject page = st.seed.getAsJsonObject("pages").getAsJsonObject(r.m.group(1));
            return page == null ? fail("صفحه یافت نشد") : ok("", page);
        });
    }

    private static JsonObject chat(State st, BackendServer.Req r) {
        JsonObject o = st.byId("orders", r.n("chat_id"));
        return o != null && i(o, "user_id") == i(r.user(), "id") ? o : null;
    }

    private static JsonArray newestFirst(JsonArray list) {
        JsonArray out = new JsonArray();
        for (int k = list.size() - 1; k >= 0; k--) out.add(list.get(k));
        return out;
    }

    /** The profile: plain fields, with each place and the first user group as id and title. */
    static JsonObject profile(State st, JsonObject u) {
        JsonObject p = obj("id", i(u, "id"), "mobile", s(u, "mobile"), "avatar", u.get("avatar"), "gender", i(u, "gender"));
        for (String k : new String[]{"first_name", "last_name", "email", "tel", "birth_date", "sheba", "account_number", "invite_code"})
            p.addProperty(k, s(u, k));
        String[][] places = {{"province", "provinces"}, {"city", "cities"}, {"region", "regions"}};
        for (String[] place : places) {
            JsonObject ref = st.byId(place[1], i(u, place[0] + "_id"));
            p.addProperty(place[0] + "_id", i(u, place[0] + "_id"));
            p.addProperty(place[0] + "_title", ref == null ? "" : s(ref, "title"));
        }
        JsonArray groups = u.getAsJsonArray("user_groups");
        JsonObject group = groups == null || groups.size() == 0 ? null : st.byId("user_groups", groups.get(0).getAsInt());
        p.addProperty("user_group_id", group == null ? 0 : i(group, "id"));
        p.addProperty("user_group_title", group == null ? "" : s(group, "title"));
        return p;
    }
}
