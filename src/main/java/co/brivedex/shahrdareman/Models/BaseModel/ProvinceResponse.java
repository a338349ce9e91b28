/*
 * Server answer listing provinces: the BaseResponse envelope, with the province list nested under
 * results as items.
 */
package co.brivedex.shahrdareman.Models.BaseModel;

import java.util.List;

public class ProvinceResponse extends BaseResponse {
    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {
        private List<ProvinceBase> items;

        public List<ProvinceBase> getItems() {
            return items;
        }
    }
}
