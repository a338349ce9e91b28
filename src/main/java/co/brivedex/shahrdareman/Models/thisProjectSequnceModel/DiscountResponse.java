package co.brivedex.shahrdareman.Models.thisProjectSequnceModel;

import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;

public class DiscountResponse extends BaseResponse {
    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {
        /** The amount the code takes off the order's total. */
        private int price;

        /**
         * A whole amount; for example, a 500000 total with price 50000 leaves 450000.
         */
        public int getPrice() {
            return price;
        }
    }
}
