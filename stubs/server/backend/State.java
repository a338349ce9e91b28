// Stand-in for the app's backend server (not the real one): its in-memory state, loaded from seed.json,
// with the lookups, sessions, charges and shapes the route classes share.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class State {
    static final int NEW = 38, AWAITING_PAYMENT = 42, DONE = 47, CANCELLED = 40, CASH = 48, WALLET = 50;
    static final SecureRandom RANDOM = new SecureRandom();

    public final String base;
    public final JsonObject seed;
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    /** Uploaded avatars by file name, served under images/. */
    final Map<String, byte[]> uploads = new HashMap<>();
    /** Bank-gateway charges: {id, user_id, amount, bank, order_id, paid}. */
    public final List<JsonObject> charges = new ArrayList<>();
    private int nextId = 5000;

    State(String base) throws IOException {
        this.base = base;
        try (InputStream in = State.class.getResourceAsStream("/seed.json");
             Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[8192];
            for (int n; (n = r.read(buf)) > 0; ) sb.append(buf, 0, n);
            seed = new JsonParser().parse(sb.toString().replace("\"@/", "\"" + base)).getAsJsonObject();
        }
        for (JsonObject s : all("services")) {
            int price = i(s, "price");
            s.addProperty("price_with_discount", price * (100 - i(s, "discount")) / 100);
            JsonArray images = s.getAsJsonArray("images");
            s.addProperty("cover", images.size() > 0 ? images.get(0).getAsString() : base + "images/service.png");
        }
        for (JsonObject o : all("orders")) {
            JsonObject a = byId(user(o).getAsJsonArray("addresses"), i(o, "address_id"));
            o.add("address", a == null ? null : a.deepCopy());
            o.addProperty("total_price", total(o.getAsJsonArray("items")));
            o.addProperty("tracking_code", "SH" + i(o, "id"));
            o.addProperty("category_id", i(byId("services", i(o.getAsJsonArray("items").get(0).getAsJsonObject(), "id")), "category_id"));
        }
    }

    // ---- lookups ----

    static int i(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < keyValues.length; k += 2) {
            Object v = keyValues[k + 1];
            if (v instanceof JsonElement) o.add((String) keyValues[k], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) keyValues[k], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) keyValues[k], (Boolean) v);
            else o.addProperty((String) keyValues[k], v == null ? null : v.toString());
        }
        return o;
    }

    static List<JsonObject> all(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) list.add(e.getAsJsonObject());
        return list;
    }

    List<JsonObject> all(String key) { return all(seed.getAsJsonArray(key)); }

    static JsonObject byId(JsonArray array, int id) {
        for (JsonObject o : all(array)) if (i(o, "id") == id) return o;
        return null;
    }

    JsonObject byId(String key, int id) { return byId(seed.getAsJsonArray(key), id); }

    /** The items of a seed list whose field equals the value. */
    JsonArray where(String key, String field, int value) {
        JsonArray out = new JsonArray();
        for (JsonObject o : all(key)) if (i(o, field) == value) out.add(o);
        return out;
    }

    /** {id, title} of a seed item, or null. */
    JsonObject ref(String key, int id) {
        JsonObject o = byId(key, id);
        return o == null ? null : obj("id", id, "title", s(o, "title"));
    }

    int newId() { return ++nextId; }

    static String now(String pattern) { return new SimpleDateFormat(pattern).format(new Date()); }

    // ---- users and sessions ----

    public JsonObject user(String mobile) {
        for (JsonObject u : all("users")) if (s(u, "mobile").equals(mobile)) return u;
        return null;
    }

    JsonObject user(JsonObject order) { return byId("users", i(order, "user_id")); }

    JsonObject userByToken(String token) { return tokens.containsKey(token) ? user(tokens.get(token)) : null; }

    JsonObject newUser(String mobile) {
        int id = newId();
        JsonObject u = obj("id", id, "mobile", mobile, "first_name", "", "last_name", "", "avatar", null,
                "invite_code", "SH" + id, "balance", 0, "user_groups", new JsonArray(), "favorites", new JsonArray(),
                "addresses", new JsonArray(), "transactions", new JsonArray(), "notifications", new JsonArray());
        seed.getAsJsonArray("users").add(u);
        return u;
    }

    String login(JsonObject user) {
        String token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
        tokens.put(token, s(user, "mobile"));
        return token;
    }

    // ---- money ----

    void transaction(JsonObject user, String title, int amount) {
        JsonArray list = user.getAsJsonArray("transactions");
        list.add(obj("title", title, "price", amount, "created_at", now("yyyy/MM/dd")));
    }

    /** A gateway address for an unpaid charge; order 0 means a wallet top-up. */
    String charge(JsonObject user, int amount, String bank, int orderId) {
        int id = newId();
        charges.add(obj("id", id, "user_id", i(user, "id"), "amount", amount, "bank", bank, "order_id", orderId, "paid", false));
        return base + "gateway/" + id;
    }

    boolean settle(int id) {
        for (JsonObject c : charges) {
            if (i(c, "id") != id || c.get("paid").getAsBoolean()) continue;
            c.addProperty("paid", true);
            JsonObject user = byId("users", i(c, "user_id"));
            JsonObject order = byId("orders", i(c, "order_id"));
            if (order != null) {
                order.addProperty("status_code", DONE);
                transaction(user, "پرداخت درخواست " + s(order, "tracking_code"), -i(c, "amount"));
            } else {
                user.addProperty("balance", i(user, "balance") + i(c, "amount"));
                transaction(user, "شارژ کیف پول", i(c, "amount"));
            }
            return true;
        }
        return false;
    }

    /** Sum of each item's discounted price times its count; items are {id, count}. */
    int total(JsonArray items) {
        int sum = 0;
        for (JsonObject it : all(items)) sum += i(byId("services", i(it, "id")), "price_with_discount") * i(it, "count");
        return sum;
    }

    // ---- shapes shared by the routes ----

    String statusTitle(int code) {
        for (JsonObject st : all("statuses")) if (i(st, "status_codes") == code) return s(st, "status_title");
        return "";
    }

    JsonObject address(JsonObject a) {
        if (a == null) return null;
        JsonObject out = a.deepCopy();
        out.add("city", ref("cities", i(a, "city_id")));
        return out;
    }

    JsonObject category(int id) {
        JsonObject c = byId("categories", id);
        return c == null ? null : obj("id", id, "title", s(c, "title"), "icon", s(c, "icon"), "description", s(c, "description"));
    }
}
