/*
 * Declares the two server calls of the address form, editing an existing address and adding a new
 * one, each emitting the resulting Address.
 */
package co.brivedex.shahrdareman.features.activities.address.edit;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Address;
import co.brivedex.shahrdareman.data.address.AddressRequest;

import io.reactivex.Observable;

public interface AddressApi {
    Observable<Address> editAddress(AddressRequest _request);

    Observable<Address> addNewAddress(AddressRequest addressRequest);


}
