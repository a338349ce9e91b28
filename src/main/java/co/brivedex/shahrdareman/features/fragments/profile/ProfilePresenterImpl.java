/*
 * Fetches the profile through a ProfileProvider and passes the outcome to a ProfileView.
 * loadProfile subscribes on the io scheduler, retries failed requests and delivers results on the
 * Android main thread. There a success flag of 1 shows the profile, and any other value shows the
 * server's user message. Every subscription goes into one CompositeDisposable, which stop clears.
 */
package co.brivedex.shahrdareman.features.fragments.profile;

import android.util.Log;

import co.brivedex.shahrdareman.rx.CallbackObserver;
import co.brivedex.shahrdareman.common.constants.RetryPolicy;
import co.brivedex.shahrdareman.data.home.AppMenuResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ProfilePresenterImpl implements ProfilePresenter {

    private final ProfileView view;
    private final ProfileProvider provider;
    private final CompositeDisposable disposables;


    /**
     * The constructor registers itself through setPresenter, so the view holds this instance as
     * soon as it is built.
     */
    public ProfilePresenterImpl(ProfileView view, ProfileProvider provider) {
        this.view = view;
        this.provider = provider;
        this.disposables = new CompositeDisposable();
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {
        // clear disposes pending requests but leaves the container usable, so loadProfile can
        // still be called after stop.
        disposables.clear();
    }

    @Override
    public void loadProfile() {

        // retry resubscribes on error up to RetryPolicy.RETRY_COUNT extra times before onFailure
        // runs; for example, a count of 2 allows three attempts in all. Each attempt subscribes
        // again on the io scheduler.
        provider.getProfileObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .retry(RetryPolicy.RETRY_COUNT)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<AppMenuResponse>() {
                    @Override
                    protected void onSuccess(AppMenuResponse responseModel) {
                        // Adding an empty string turns a null user message into the text null
                        // rather than passing null.
                        if (responseModel.getSuccess() == 1)
                            view.showProfile(responseModel);
                        else
                            view.showMessage("" + responseModel.getUser_message());
                    }

                    @Override
                    protected void onFailure(Throwable ex) {
                        view.showError();
                        Log.d("onError", ": " + ex.getMessage());
                    }

                    @Override
                    protected void onFinish() {
                        view.hideRefresh();
                    }

                    @Override
                    protected void onStart() {
                        view.showRefresh();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Subscriptions are collected here; stop clears them when the page's views go.
                        disposables.add(d);
                    }
                });

    }


}
