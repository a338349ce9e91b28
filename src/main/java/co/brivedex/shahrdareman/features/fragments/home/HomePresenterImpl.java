/*
 * Fetches categories and slider data from HomeRepository on the io scheduler, delivers the results
 * on the Android main thread, and reports each outcome to HomeView. Every subscription's
 * Disposable goes into one CompositeDisposable, and stop clears it so pending requests stop
 * calling back. A response whose success equals 1 is displayed; any other value shows the server's
 * user_message as a snackbar, and a thrown error calls showError.
 */
package co.brivedex.shahrdareman.features.fragments.home;

import android.util.Log;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Category;
import co.brivedex.shahrdareman.common.constants.RetryPolicy;
import co.brivedex.shahrdareman.rx.CallbackObserver;
import co.brivedex.shahrdareman.data.home.SliderResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class HomePresenterImpl implements HomePresenter {
    private final HomeView view;
    private final HomeRepository repository;
    private final CompositeDisposable disposables;

    public HomePresenterImpl(HomeView view, HomeRepository repository) {
        this.view = view;
        this.repository = repository;
        this.disposables = new CompositeDisposable();
        // Registering with the view here means creating the presenter is enough to wire the
        // fragment to it.
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {
        // clear, unlike dispose, leaves the composite usable, so loads started after stop are
        // still tracked.
        disposables.clear();
    }

    @Override
    public void loadCategories() {
        // Only the category request retries, using RetryPolicy.RETRY_COUNT. Retries happen before the
        // error reaches onFailure.
        repository.getCategories().subscribeOn(io.reactivex.schedulers.Schedulers.io()).retry(RetryPolicy.RETRY_COUNT)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CallbackObserver<Category>() {
            @Override
            protected void onFinish() {
                // hideLoading runs here even after a failure, alongside showError.
                view.hideLoading();
            }

            @Override
            protected void onSuccess(Category categories) {
                if (categories.getSuccess() == 1)
                    view.showCategories(categories);
                else
                    view.showMessage("" + categories.getUser_message());
            }

            @Override
            protected void onFailure(Throwable throwable) {
                view.showError();
                Log.d("onError", ": " + throwable.getMessage());
            }

            @Override
            protected void onStart() {
                view.showLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }
        });
    }

    @Override
    public void getSlider() {
        repository.getSliderData().subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CallbackObserver<SliderResponse>() {
            @Override
            protected void onFinish() {

            }

            @Override
            protected void onSuccess(SliderResponse sliderResponse) {

                // A slider response with success other than 1 leaves the current slides untouched.
                if (sliderResponse.getSuccess() == 1) {
                    view.showSliders(sliderResponse);
                } else {
                    view.showMessage("" + sliderResponse.getUser_message());
                }
            }

            @Override
            protected void onFailure(Throwable throwable) {
                view.showError();
                Log.d("onError", ": " + throwable.getMessage());
            }

            @Override
            protected void onStart() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }
        });

    }
}
