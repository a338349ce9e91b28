package co.brivedex.shahrdareman.Models.profile;

/**
 * A date picked in a calendar sheet ("y/m/d", Persian calendar), sent on the event bus.
 */
public class DateProfileModel {
    /**
     * Kept as the text the sheet gives; nothing here parses or checks it.
     */
    private String date;

    public DateProfileModel(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
