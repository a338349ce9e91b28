/*
 * Holds a category's services as a list of Results, each an id, title, cover image, a
 * gender_important int and a quantity set on the client.
 */
package co.brivedex.shahrdareman.Models.thisProjectSequnceModel;

import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;

import java.util.List;

public class Services extends BaseResponse {
    private List<Results> results;

    public List<Results> getResults() {
        return results;
    }

    /**
     * A service of a category; cnt is the quantity the user picks in the list (client state).
     */
    public static class Results {
        private int id;
        private String title;
        private String cover;
        /**
         * An int read as given, with no mapping to a boolean here.
         */
        private int gender_important;
        private int cnt;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public int getGender_important() {
            return gender_important;
        }

        public int getCnt() {
            return cnt;
        }

        /**
         * Changes only this object, so the picked quantity is held on the loaded list's item
         * itself.
         */
        public void setCnt(int cnt) {
            this.cnt = cnt;
        }
    }
}
