/*
 * Home-screen presenter contract: fetch the slider items and the category list.
 */
package co.brivedex.shahrdareman.features.fragments.home;

import co.brivedex.shahrdareman.rx.BasePresenter;

public interface HomePresenter extends BasePresenter {

    void getSlider();

    void loadCategories();
}
