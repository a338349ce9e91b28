/*
 * Callbacks the service presenter drives on the screen: results, messages, the loading overlay and
 * a generic server error.
 */
package co.brivedex.shahrdareman.features.fragments.service;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Services;
import co.brivedex.shahrdareman.rx.BaseView;

public interface ServiceView extends BaseView<ServicePresenter> {

    void showServices(Services services);
    void showMessage(String message);
    void hideLoading();
    void showLoading();
    void showError();

}
