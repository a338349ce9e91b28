/*
 * Answer model holding a list of entries, each with a title and a description, on top of the
 * shared BaseResponse fields. The list is read through getResults.
 */
package co.brivedex.shahrdareman.data.home;

import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;

import java.util.List;

public class SliderResponse extends BaseResponse {
    private List<Results> results;

    public List<Results> getResults() {
        return results;
    }

    public static class Results {
        private String title;
        private String description;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }
}
