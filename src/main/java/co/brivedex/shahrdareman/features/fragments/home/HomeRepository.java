package co.brivedex.shahrdareman.features.fragments.home;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Category;
import co.brivedex.shahrdareman.data.slider.SliderResponse;

import f.b.l_2;

/**
 * Each method returns a stream for one network request.
 */
public interface HomeRepository {

    l_2<Category> getCategories();

    l_2<SliderResponse> getSliderData();
}
