package co.brivedex.shahrdareman.Models.BaseModel;

import org.parceler.Parcel;

/**
 * One saved address of the user; also the address of an order. Parcelled to the address editor.
 * selected is client state only.
 */
@Parcel
public class AddressBase {
    /**
     * Package-private fields let Parceler's generated code in this package read and write them
     * directly.
     */
    int id;
    String title;
    String address;
    String contact_number;
    CityBase city;
    double lat;
    double lng;
    int is_default;
    /**
     * Not transient, so the selection travels with the parcel to the editor.
     */
    boolean selected;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getContact_number() {
        return contact_number;
    }

    public CityBase getCity() {
        return city;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
