package co.brivedex.shahrdareman.Models.BaseModel;

/**
 * A province (state), the first step of the location pickers.
 */
public class ProvinceBase {
    /**
     * No equals override: lists compare provinces by identity, unlike CityBase.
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
