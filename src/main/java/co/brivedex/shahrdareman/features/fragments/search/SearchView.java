/*
 * Lists the callbacks SearchPresenterImpl makes on the fragment for loading state, results, server
 * messages and errors, all delivered on the main thread.
 */
package co.brivedex.shahrdareman.features.fragments.search;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Services;
import co.brivedex.shahrdareman.rx.BaseView;

public interface SearchView extends BaseView<SearchPresenter> {

    void showMessage(String message);

    void hideLoading();

    void showServerError();

    void showLoading();

    void showServices(Services services);
}
