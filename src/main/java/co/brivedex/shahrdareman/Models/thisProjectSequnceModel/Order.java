/*
 * Holds the user's orders as a list of Results, each one order's summary: its ServiceCategory,
 * status code and title, creation time, tracking code and address. RequestService reuses
 * ServiceCategory for the category of a newly made request.
 */
package co.brivedex.shahrdareman.Models.thisProjectSequnceModel;

import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;

import java.util.List;

public class Order extends BaseResponse {
    private List<Results> results;

    public List<Results> getResults() {
        return results;
    }

    public static class Results {
        private int id;
        /**
         * A nested object carrying the category's title, icon and description, not just an id.
         */
        private ServiceCategory service_category;
        private int status_code;
        private String status_title;
        private String created_at;
        private String tracking_code;
        /**
         * A single address string here, whereas DetailOrder carries a full AddressBase.
         */
        private String address;

        public int getId() {
            return id;
        }

        public ServiceCategory getService_category() {
            return service_category;
        }

        public int getStatus_code() {
            return status_code;
        }

        public String getStatus_title() {
            return status_title;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getTracking_code() {
            return tracking_code;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * The category of the service an order was made for.
     */
    public static class ServiceCategory {
        private String title;
        private String icon;
        private String description;

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getDescription() {
            return description;
        }
    }
}
