/*
 * The presenter calls showLoading when a request starts and hideLoading when it finishes. Between
 * them it calls showServitors or showMessage depending on the success flag, navigateToOrderDetail
 * after a placed order, and showServerError on failure.
 */
package co.brivedex.shahrdareman.features.fragments.selectServitor;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.RequestService;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.ServitorsResponse;
import co.brivedex.shahrdareman.rx.BaseView;

/**
 * UI callbacks the presenter uses.
 */
public interface SelectServitorView extends BaseView<SelectServitorPresenter> {

    void showMessage(String message);

    void showLoading();

    void showServitors(ServitorsResponse servitorsResponse);

    void navigateToOrderDetail(RequestService requestService);

    void showServerError();

    void hideLoading();
}
