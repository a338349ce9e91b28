/*
 * Holds one service's detail in Results and its sub-services as Subservice title and count pairs.
 * Unlike DetailOrder, nothing here is a Parcel; the fields are private and read through getters.
 */
package co.brivedex.shahrdareman.Models.thisProjectSequnceModel;

import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;

import java.util.List;

public class DetailService extends BaseResponse {
    private Results results;

    public Results getResults() {
        return results;
    }

    /**
     * One service in full; description is HTML, prices are whole amounts; count is the quantity
     * the user picks on the screen.
     */
    public static class Results {
        private String title;
        private String description;
        /**
         * discount and price_with_discount are separate ints; no price before the discount is held
         * here.
         */
        private int discount;
        private int price_with_discount;
        private String count_unit;
        /**
         * Image strings in the order received, returned as held.
         */
        private List<String> images;
        private List<Subservice> subservices;
        /**
         * The only field with a setter, so the picked quantity lives on this object; Java starts
         * it at 0 if it is never set.
         */
        private int count;
        private int category_id;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public int getDiscount() {
            return discount;
        }

        public int getPrice_with_discount() {
            return price_with_discount;
        }

        public String getCount_unit() {
            return count_unit;
        }

        public List<String> getImages() {
            return images;
        }

        public List<Subservice> getSubservices() {
            return subservices;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getCategory_id() {
            return category_id;
        }
    }

    /**
     * A sub-service with its count; it is read-only, unlike the parent's count.
     */
    public static class Subservice {
        private String title;
        private int count;

        public String getTitle() {
            return title;
        }

        public int getCount() {
            return count;
        }
    }
}
