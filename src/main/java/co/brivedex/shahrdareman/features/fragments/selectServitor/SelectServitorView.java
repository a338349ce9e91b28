package co.brivedex.shahrdareman.features.fragments.selectServitor;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.RequestService;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.ServitorsResponse;
import co.brivedex.shahrdareman.rx.BaseView;

/**
 * UI callbacks the presenter uses; start reports a failed request and stop ends loading.
 */
public interface SelectServitorView extends BaseView<SelectServitorPresenter> {

    void showMessage(String message);

    void showLoading();

    void showServitors(ServitorsResponse ServitorsResponse);

    void navigateToOrderDetail(RequestService requestService);

    void start();

    void stop();
}
