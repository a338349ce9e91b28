package co.brivedex.shahrdareman.data.otp;

import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;

/**
 * Answer of the code step; user_login tells a registered number from a new one.
 */
public class OtpResponse extends BaseResponse {
    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {
        /** 1 when the mobile number belongs to a registered user, 0 for a new one. */
        private int user_login;

        public int getUser_login() {
            return user_login;
        }
    }
}
