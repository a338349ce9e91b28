/*
 * Supplies the address presenter with two calls, listing and deleting. Each returns the
 * ApiInterface Observable unchanged.
 */
package co.brivedex.shahrdareman.features.activities.address.manage;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Address;

import io.reactivex.Observable;

/**
 * Lazily created singleton that forwards the address list calls to the ApiInterface it was first
 * given.
 */
public class AddressListDataSource {

    private static AddressListDataSource instance = null;
    private static ApiInterface apiInterface;

    private AddressListDataSource() {
    }

    /**
     * Once an instance exists, later calls ignore their api argument and return that first
     * instance.
     */
    public static AddressListDataSource getInstance(ApiInterface api) {
        if (instance == null) {
            // A static field, so the first ApiInterface given stays in use for as long as the
            // class is loaded.
            apiInterface = api;
            instance = new AddressListDataSource();
        }
        return instance;
    }

    public Observable<Address> getAddressList() {
        return apiInterface.getAddressList();
    }

    public Observable<BaseResponse> deleteAddress(int addressId) {
        return apiInterface.deleteAddress(addressId);
    }
}
