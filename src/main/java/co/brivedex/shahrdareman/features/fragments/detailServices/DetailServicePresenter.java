/*
 * Loads one service's details and reports the outcome to the view. Each getDetail call subscribes
 * to the API request, and the subscription goes into one CompositeDisposable that unsubscribe
 * clears. A success flag of 1 shows the record, any other flag shows the server's user message,
 * and an error shows a server error and is logged.
 */
package co.brivedex.shahrdareman.features.fragments.detailServices;

import android.util.Log;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.DetailService;
import co.brivedex.shahrdareman.common.constants.RetryPolicy;
import co.brivedex.shahrdareman.rx.CallbackObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DetailServicePresenter implements DetailPresenter {


    private final DetailView view;
    private final DetailServiceApi api;
    private final CompositeDisposable disposables;


    public DetailServicePresenter(DetailView view,
                                  DetailServiceApi api) {

        this.view = view;
        this.api = api;
        disposables = new CompositeDisposable();

        // Registers itself with the view, so once construction ends the view's presenter is this
        // instance.
        this.view.setPresenter(this);
    }

    @Override
    public void unsubscribe() {
        // clear disposes the current subscriptions but leaves the container usable, so getDetail
        // can still be called after it.
        disposables.clear();
    }

    @Override
    public void getDetail(int id) {

        // The request runs off the main thread, is retried RETRY_COUNT times on error, and its
        // result is delivered on the main thread for UI updates.
        api.getDetailService(id)
                .subscribeOn(Schedulers.io())
                .retry(RetryPolicy.RETRY_COUNT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<DetailService>() {
                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the subscription lets unsubscribe stop delivery to a view that
                        // has been released.
                        disposables.add(d);
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(DetailService model) {

                        if (model.getSuccess()==1){
                            view.showDetail(model);
                        }
                        else view.showMessage(model.getUser_message() + "");
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        view.showServerError();
                        // Only the message is logged, not the stack trace.
                        Log.d("onError", ": " + throwable.getMessage());
                    }
                });
    }

}
