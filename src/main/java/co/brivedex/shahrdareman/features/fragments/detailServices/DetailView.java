/*
 * Extends BaseView typed with DetailPresenter. showDetail receives a loaded DetailService, and the
 * other four methods switch the loading state or report failures and server messages.
 */
package co.brivedex.shahrdareman.features.fragments.detailServices;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.DetailService;
import co.brivedex.shahrdareman.rx.BaseView;

/**
 * Callbacks DetailServicePresenter uses to drive the service detail screen.
 */
public interface DetailView extends BaseView<DetailPresenter> {

    void showLoading();

    void hideLoading();

    void showServerError();

    void showMessage(String message);

    void showDetail(DetailService model);
}
