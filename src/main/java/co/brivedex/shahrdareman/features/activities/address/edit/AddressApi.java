package co.brivedex.shahrdareman.features.activities.address.edit;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Address;
import co.brivedex.shahrdareman.data.address.AddressRequest;

import f.b.l_2;

/**
 * Network calls for saving addresses, one call per request.
 */
public interface AddressApi {
    l_2<Address> editAddress(AddressRequest _request);

    l_2<Address> addNewAddress(AddressRequest addressRequest);


}
