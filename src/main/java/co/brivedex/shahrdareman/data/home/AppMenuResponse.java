package co.brivedex.shahrdareman.data.home;

import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;

/**
 * Answer of application/index: the signed-in user, the wallet balance and the currency that
 * prices are shown in. The results are kept in AppConfig.
 */
public class AppMenuResponse extends BaseResponse {
    private Results results;

    public Results getResults() {
        return results;
    }

    /**
     * AppConfig stores this whole object as JSON, so a field added here is also stored and read
     * back.
     */
    public static class Results {
        private User user;
        /**
         * A whole number, in the unit that currency below names.
         */
        private int walletBalance;
        private String currency;

        public User getUser() {
            return user;
        }

        public int getWalletBalance() {
            return walletBalance;
        }

        public String getCurrency() {
            return currency;
        }
    }

    /**
     * AppConfig stores and restores this with Gson, which matches by field name, so renaming a
     * field loses the stored value.
     */
    public static class User {
        private String first_name;
        private String last_name;
        private String mobile;
        private String avatar;

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
