package co.brivedex.shahrdareman.Models.BaseModel;

/**
 * A user group chosen at sign-up.
 */
public class UserGroupBase {
    /**
     * Filled by field name from the server's list of groups; there are no setters.
     */
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
