/*
 * A process-wide singleton that forwards both home-screen requests to a shared ApiInterface.
 */
package co.brivedex.shahrdareman.features.fragments.home;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Category;
import co.brivedex.shahrdareman.data.home.SliderResponse;

import io.reactivex.Observable;

public class HomeRepositoryImpl implements HomeRepository {
    private static ApiInterface apiService;
    private static HomeRepositoryImpl instance;

    private HomeRepositoryImpl() {
    }

    /**
     * Only the first ApiInterface passed is kept: later calls return the existing instance and
     * ignore their argument.
     */
    public static HomeRepositoryImpl getInstance(ApiInterface apiInterface) {
        if (instance == null) {
            apiService = apiInterface;
            instance = new HomeRepositoryImpl();
        }
        return instance;
    }

    @Override
    public Observable<Category> getCategories() {
        return apiService.getCategories(0);
    }

    @Override
    public Observable<SliderResponse> getSliderData() {
        return apiService.getSlider();
    }

}
