/*
 * Holds the new request's id and its category in results. The category reuses
 * Order.ServiceCategory, so it has the same title, icon and description.
 */
package co.brivedex.shahrdareman.Models.thisProjectSequnceModel;

import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;

/**
 * Answer of services/requests/new: the new request's id and its category.
 */
public class RequestService extends BaseResponse {
    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {
        private int request_id;
        private Order.ServiceCategory service_category;

        public int getRequest_id() {
            return request_id;
        }

        public Order.ServiceCategory getService_category() {
            return service_category;
        }
    }
}
