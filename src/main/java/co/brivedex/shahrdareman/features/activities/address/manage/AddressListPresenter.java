package co.brivedex.shahrdareman.features.activities.address.manage;

import co.brivedex.shahrdareman.rx.BasePresenter;

/**
 * Loads the user's addresses and deletes one; results return through AddressListView.
 */
public interface AddressListPresenter extends BasePresenter {

    void loadAddresses();

    /**
     * addressId is the server's id for the address, not the row's position.
     */
    void deleteAddress(int addressId);
}
