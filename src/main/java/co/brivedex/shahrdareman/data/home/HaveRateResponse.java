package co.brivedex.shahrdareman.data.home;

import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;

public class HaveRateResponse extends BaseResponse {
    private Results results;

    public Results getResults() {
        return results;
    }

    /**
     * haveRate 1 means nothing is waiting to be rated; otherwise requestId names the finished
     * request to rate.
     */
    public static class Results {
        /**
         * Compared with 1 rather than read as a boolean: 1 means there is nothing to rate.
         */
        private int haveRate;
        /**
         * Only meaningful when haveRate is not 1.
         */
        private String requestId;

        public int getHaveRate() {
            return haveRate;
        }

        public String getRequestId() {
            return requestId;
        }
    }
}
