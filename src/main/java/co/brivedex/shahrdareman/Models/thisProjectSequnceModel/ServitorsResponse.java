/*
 * Holds the providers able to do a service as a list of Servitor id, name and image, each with a
 * selected flag that the client toggles through setSelected.
 */
package co.brivedex.shahrdareman.Models.thisProjectSequnceModel;

import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;

import java.util.List;

public class ServitorsResponse extends BaseResponse {
    private List<Servitor> results;

    public List<Servitor> getResults() {
        return results;
    }

    /**
     * A provider that can do the service; selected is the user's choice (client state).
     */
    public static class Servitor {
        private int id;
        private String name;
        private String image;
        /**
         * Starts false when never set, Java's default for a boolean, so a provider counts as
         * unchosen until setSelected(true).
         */
        private boolean selected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
