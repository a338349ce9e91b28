/*
 * Callbacks that HomePresenterImpl uses to drive the home screen: the loading spinner, the error
 * and message snackbars, and the category and slider content.
 */
package co.brivedex.shahrdareman.features.fragments.home;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Category;
import co.brivedex.shahrdareman.rx.BaseView;
import co.brivedex.shahrdareman.data.home.SliderResponse;

public interface HomeView extends BaseView<HomePresenter> {

    void showLoading();

    void hideLoading();

    void showError();

    void showMessage(String message);

    void showCategories(Category categories);

    void showSliders(SliderResponse sliderResponse);
}
