/*
 * Answer model for the user's invitation data. It extends the shared BaseResponse with one results
 * block that holds the referral code and the text to share with it.
 */
package co.brivedex.shahrdareman.data.home;

import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;

public class InviteResponse extends BaseResponse {
    private Results results;

    public Results getResults() {
        return results;
    }

    /**
     * The user's referral code and the text shared with it.
     */
    public static class Results {
        private String code;
        private String text;

        public String getCode() {
            return code;
        }

        public String getText() {
            return text;
        }
    }
}
