package co.brivedex.shahrdareman.data.payment;

import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;

/**
 * Answer of a payment or charge request; results.url leads to the bank page.
 */
public class PaymentResponse extends BaseResponse {
    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {
        /** The bank gateway page that finishes the payment, when one is needed. */
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
