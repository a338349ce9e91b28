/*
 * Actions the address screen asks of its presenter: moving to the user's location and sending a
 * new or edited address, plus the start and stop calls from BasePresenter.
 */
package co.brivedex.shahrdareman.features.activities.address.edit;

import co.brivedex.shahrdareman.rx.BasePresenter;
import co.brivedex.shahrdareman.data.address.AddressRequest;

public interface NewAddressPresenter extends BasePresenter {
    void moveToMyLocation();

    void addNewAddress(AddressRequest addressRequest);
    void editAddress(AddressRequest addressRequest);



}
