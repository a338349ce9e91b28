/*
 * Wraps a list of regions as results.items; neither getter guards against null, so a caller must
 * handle a missing results or items.
 */
package co.brivedex.shahrdareman.Models.BaseModel;

import java.util.List;

public class RegionResponse extends BaseResponse {
    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {
        private List<RegionBase> items;

        public List<RegionBase> getItems() {
            return items;
        }
    }
}
