/*
 * Callbacks the sub-category presenter drives: show or hide loading, show the categories, a server
 * message or a server error.
 */
package co.brivedex.shahrdareman.features.fragments.subCategory;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Category;
import co.brivedex.shahrdareman.rx.BaseView;

public interface SubCategoryView extends BaseView<SubCategoryPresenterContract> {
    void showCategories(Category category);

    void showServerError();

    void showMessage(String msg);

    void hideLoading();

    void showLoading();
}
