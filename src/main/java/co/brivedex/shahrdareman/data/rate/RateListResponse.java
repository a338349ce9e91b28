package co.brivedex.shahrdareman.data.rate;

import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;

import java.util.List;

public class RateListResponse extends BaseResponse {
    private List<RateItem> results;

    public List<RateItem> getResults() {
        return results;
    }

    /**
     * One thing the user rates about a finished request; rate is the user's stars.
     */
    public static class RateItem {
        /**
         * Not read here, but kept so that RateRequest sends each item with its id.
         */
        private int id;
        private String title;
        private int rate;

        public String getTitle() {
            return title;
        }

        public int getRate() {
            return rate;
        }

        /**
         * The edited items go back unchanged inside a RateRequest.
         */
        public void setRate(int rate) {
            this.rate = rate;
        }
    }
}
