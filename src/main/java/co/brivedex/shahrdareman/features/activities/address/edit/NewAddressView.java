/*
 * Callbacks the presenter uses to drive the address screen: loading state, messages, server
 * errors, camera moves and the result of a save. Through BaseView it also receives its presenter.
 */
package co.brivedex.shahrdareman.features.activities.address.edit;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Address;
import co.brivedex.shahrdareman.rx.BaseView;

import com.google.android.gms.maps.model.LatLng;

public interface NewAddressView extends BaseView<NewAddressPresenter> {
    void onServerError();

    void moveCameraTo(LatLng latLng);

    void showMessage(String message);

    void hideLoading();

    void onAddressSaved(Address address);

    void showLoading();
}
