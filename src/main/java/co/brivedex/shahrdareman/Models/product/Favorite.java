/*
 * Holds the favorites answer as a list of Results, each a title and an image string; the list and
 * its items are returned as held, with no copy or null check.
 */
package co.brivedex.shahrdareman.Models.product;

import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;

import java.util.List;

public class Favorite extends BaseResponse {
    private List<Results> results;

    public List<Results> getResults() {
        return results;
    }

    /**
     * A market the user keeps among the favorites.
     */
    public static class Results {
        private String title;
        private String image;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }
    }
}
