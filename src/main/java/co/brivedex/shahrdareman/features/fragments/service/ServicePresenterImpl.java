/*
 * Presenter that fetches the services under one category id and passes the outcome to a
 * ServiceView. loadServices runs the request on an I/O thread, retries on error, and delivers
 * results on the Android main thread, where it toggles loading, shows the services or a server
 * message, or reports an error. Every subscription's Disposable goes into one CompositeDisposable
 * that stop() clears, so the view calls stop() to cancel pending requests.
 */
package co.brivedex.shahrdareman.features.fragments.service;

import android.util.Log;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Services;
import co.brivedex.shahrdareman.rx.CallbackObserver;
import co.brivedex.shahrdareman.common.constants.RetryPolicy;

public class ServicePresenterImpl implements ServicePresenter {

    private final ServiceView view;
    private final ServiceApi model;
    private final io.reactivex.disposables.CompositeDisposable disposables;

    public ServicePresenterImpl(ServiceView view, ServiceApi model) {
        this.view = view;
        this.model = model;
        disposables = new io.reactivex.disposables.CompositeDisposable();
        // The presenter registers itself with the view during construction, so the view has its
        // presenter as soon as this object exists.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

        // clear() disposes pending requests but, unlike dispose(), leaves the container usable, so
        // loadServices still works after stop().
        disposables.clear();
    }

    @Override
    public void loadServices(int child_id) {
        // retry resubscribes to the request up to RetryPolicy.RETRY_COUNT times after an error
        // before onFailure sees it; observeOn moves every callback to the main thread so they may
        // touch views.
        model.getServices(child_id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .retry(RetryPolicy.RETRY_COUNT)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<Services>() {
                    @Override
                    protected void onFinish() {
                        view.hideLoading();

                    }

                    @Override
                    protected void onSuccess(Services services) {

                        // A success value of 1 means the payload is usable; any other value shows
                        // the server's user message instead.
                        if (services.getSuccess() == 1) {
                            view.showServices(services);
                        } else {
                            view.showMessage("" + services.getUser_message());
                        }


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
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                        disposables.add(d);
                    }
                });
    }

}
