/*
 * Callbacks the address list presenter drives. showLoading and hideLoading bracket each request,
 * and showAddresses, onAddressDeleted, showMessage or showServerError reports its outcome.
 */
package co.brivedex.shahrdareman.features.activities.address.manage;

import co.brivedex.shahrdareman.Models.BaseModel.AddressBase;
import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;
import co.brivedex.shahrdareman.rx.BaseView;

import java.util.List;

/**
 * A screen listing the user's addresses: ManageAddressActivity and SelectAddressFragment.
 */
public interface AddressListView extends BaseView<AddressListPresenter> {

    void showLoading();

    void hideLoading();

    /**
     * Receives the results of a successful list answer.
     */
    void showAddresses(List<AddressBase> addresses);

    /**
     * Receives the whole answer of a successful delete.
     */
    void onAddressDeleted(BaseResponse response);

    void showMessage(String message);

    void showServerError();
}
