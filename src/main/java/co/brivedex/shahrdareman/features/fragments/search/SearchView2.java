package co.brivedex.shahrdareman.features.fragments.search;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Category;
import co.brivedex.shahrdareman.rx.BaseView;

/**
 * Callbacks the search presenter uses to update the screen.
 */
public interface SearchView2 extends BaseView<SearchPresenter> {

    void showMessage(String message);

    void hideLoading();

    void showServerError();

    void showLoading();

    void showCategories(Category category);
}
