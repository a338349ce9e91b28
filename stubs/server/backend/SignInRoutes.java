// Stand-in for the app's backend server (not the real one): start check, sign-in by code, and the
// location and user-group lists.
package backend;

import com.google.gson.JsonObject;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.State.i;
import static backend.State.obj;

final class SignInRoutes {
    private SignInRoutes() { }

    static void register(BackendServer server) {
        State st = server.state;

        server.on("GET", "application/start", r -> ok("", obj(
                "user_login", r.userOrNull() != null ? 1 : 0, "update", st.seed.get("update").deepCopy())));

        // A random code per request, printed and kept for the check; user_login 1 for a registered mobile.
        server.on("POST", "users/send/otp", r -> {
            String mobile = r.f("mobile");
            if (mobile == null || !mobile.matches("09\\d{9}")) return fail("شماره موبایل معتبر نیست");
            int length = i(st.seed, "otp_length");
            String code = String.valueOf((int) Math.pow(10, length - 1) + State.RANDOM.nextInt(9 * (int) Math.pow(10, length - 1)));
            st.codes.put(mobile, code);
            System.out.println("code for " + mobile + ": " + code);
            return ok("کد تایید برای شما ارسال شد", obj("user_login", st.user(mobile) != null ? 1 : 0));
        });

        server.on("POST", "users/login/otp", r -> {
            String mobile = r.f("mobile");
            String code = st.codes.get(mobile);
            if (code == null || !code.equals(r.f("otp"))) return fail("کد تایید اشتباه است");
            st.codes.remove(mobile);
            JsonObject user = st.user(mobile);
            if (user == null) user = st.newUser(mobile);
            return ok("خوش آمدید", obj("token", st.login(user)));
        });

        // One country in the seed, so the country id is not checked.
        server.on("GET", "locations/provinces/(\\d+)", r -> ok("", obj("items", st.seed.get("provinces").deepCopy())));
        server.on("GET", "locations/cities/exist/worker", r -> ok("", obj("cities", st.where("cities", "worker", 1))));
        server.on("GET", "locations/cities/(\\d+)", r -> ok("", obj("cities", st.where("cities", "province_id", r.id(1)))));
        server.on("GET", "locations/regions/(\\d+)", r -> ok("", obj("items", st.where("regions", "city_id", r.id(1)))));
        server.on("GET", "users/user-groups/(\\d+)", r -> ok("", obj("userGroups", st.where("user_groups", "parent_id", r.id(1)))));
    }
}
