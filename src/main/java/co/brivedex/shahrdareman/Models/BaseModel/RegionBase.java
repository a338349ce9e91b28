package co.brivedex.shahrdareman.Models.BaseModel;

/**
 * A region (zone) inside a city.
 */
public class RegionBase {
    /**
     * Filled from the server's answer by field name, since there are no setters.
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
