/*
 * Source of the home screen's two remote streams, the category list and the slider items, each as
 * an Observable.
 */
package co.brivedex.shahrdareman.features.fragments.home;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Category;
import co.brivedex.shahrdareman.data.home.SliderResponse;

import io.reactivex.Observable;

public interface HomeRepository {

    Observable<Category> getCategories();

    Observable<SliderResponse> getSliderData();
}
