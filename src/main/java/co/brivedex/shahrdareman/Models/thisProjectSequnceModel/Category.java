/*
 * Holds the category answer as a list of Results, which CategoryAdapter shows as a grid of icon
 * and title and hands back whole on a tap.
 */
package co.brivedex.shahrdareman.Models.thisProjectSequnceModel;

import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;

import org.parceler.Parcel;

import java.util.List;

public class Category extends BaseResponse {
    private List<Results> results;

    public List<Results> getResults() {
        return results;
    }

    /**
     * A service category; children_count above 0 means it has sub-categories. Parcelled between
     * the catalog screens.
     */
    @Parcel
    public static class Results {
        /**
         * These fields are package-private rather than private, so Parceler can copy them
         * directly.
         */
        int id;
        String title;
        String icon;
        int children_count;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public int getChildren_count() {
            return children_count;
        }
    }
}
