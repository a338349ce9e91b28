/*
 * Builds the request body for saving an address. createEdit reuses createNew and then sets only
 * the id, so a new address and an edited one carry the same fields.
 */
package co.brivedex.shahrdareman.data.address;

/**
 * Body of users/addresses/save: without an id it adds an address, with one it edits it.
 */
public class AddressRequest {
    /**
     * Boxed so that createNew leaves it null. Only createEdit sets it.
     */
    private Integer id;
    private String title;
    private String address;
    private int province_id;
    private int city_id;
    private String contact_number;
    private double lat;
    private double lng;

    public static AddressRequest createNew(String title, String address, int provinceId, int cityId,
                                           String contactNumber, double lat, double lng) {
        AddressRequest request = new AddressRequest();
        request.title = title;
        request.address = address;
        request.province_id = provinceId;
        request.city_id = cityId;
        request.contact_number = contactNumber;
        request.lat = lat;
        request.lng = lng;
        return request;
    }

    public static AddressRequest createEdit(int id, String title, String address, int provinceId, int cityId,
                                            String contactNumber, double lat, double lng) {
        // Fills the shared fields first, then adds the id of the address being edited.
        AddressRequest request = createNew(title, address, provinceId, cityId, contactNumber, lat, lng);
        request.id = id;
        return request;
    }
}
