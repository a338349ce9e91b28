/*
 * Holds the order statuses as a list of Results, each one int in status_codes paired with
 * status_title text, returned as held with no copy or null check.
 */
package co.brivedex.shahrdareman.Models.thisProjectSequnceModel;

import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;

import java.util.List;

public class StatusOrder extends BaseResponse {
    private List<Results> results;

    public List<Results> getResults() {
        return results;
    }

    /**
     * An order status to filter by; code 0 stands for all orders.
     */
    public static class Results {
        private int status_codes;
        private String status_title;

        public int getStatus_codes() {
            return status_codes;
        }

        public String getStatus_title() {
            return status_title;
        }
    }
}
