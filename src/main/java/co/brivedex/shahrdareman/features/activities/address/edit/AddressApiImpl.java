/*
 * A single shared instance that forwards both address calls unchanged to the ApiInterface it was
 * given.
 */
package co.brivedex.shahrdareman.features.activities.address.edit;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Address;
import co.brivedex.shahrdareman.data.address.AddressRequest;

import io.reactivex.Observable;

public class AddressApiImpl implements AddressApi {
    private static ApiInterface apiInterface;
    private static AddressApiImpl instance;

    /**
     * The ApiInterface is stored only when the instance is first created. Later calls return the
     * same object and ignore their argument, and a null first argument leaves apiInterface null.
     */
    public static AddressApiImpl getInstance(ApiInterface apiInterface) {
        if (instance == null) {
            AddressApiImpl.apiInterface = apiInterface;
            instance = new AddressApiImpl();
        }

        return instance;
    }

    private AddressApiImpl() {
    }


    @Override
    public Observable<Address> editAddress(AddressRequest _request) {

        return apiInterface.editAddress( _request);
    }

    @Override
    public Observable<Address> addNewAddress(AddressRequest _request) {

        return apiInterface.addNewAddress( _request);
    }
}
