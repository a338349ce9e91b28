package co.brivedex.shahrdareman.data.login;

import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;

/**
 * Answer of the sign-in step; its only result is the session token.
 */
public class LoginResponse extends BaseResponse {
    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {
        /** Sent back on every later call to name the user. */
        private String token;

        public String getToken() {
            return token;
        }
    }
}
