/*
 * Runs the two network calls for the servitor screen and turns their results into
 * SelectServitorView calls. Each call is subscribed on the IO scheduler and observed on the
 * Android main thread. Every subscription is added to one CompositeDisposable, which stop
 * disposes. A response whose success field is 1 goes to the view's normal path, and any other
 * value shows the server's user_message.
 */
package co.brivedex.shahrdareman.features.fragments.selectServitor;

import android.util.Log;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.ProjectSequence;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.RequestService;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.ServitorsRequest;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.ServitorsResponse;
import co.brivedex.shahrdareman.common.constants.RetryPolicy;
import co.brivedex.shahrdareman.rx.CallbackObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SelectServitorPresenterImpl implements SelectServitorPresenter {

    private final CompositeDisposable compositeDisposable;
    private final SelectServitorRepository repository;
    private final SelectServitorView view;

    /**
     * The constructor registers this presenter with the view through setPresenter, so the view
     * never needs to assign it itself.
     */
    public SelectServitorPresenterImpl(SelectServitorView selectServitorView, SelectServitorRepository selectServitorRepository) {
        this.view = selectServitorView;
        this.repository = selectServitorRepository;
        this.compositeDisposable = new CompositeDisposable();
        selectServitorView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        // Cancels every load and order request still running, so no callback reaches a view that
        // has gone away.
        this.compositeDisposable.dispose();
    }


    @Override
    public void loadServitors(ServitorsRequest servitorsRequest) {
        // A failed fetch is resubscribed up to RetryPolicy.RETRY_COUNT times before onFailure
        // runs; a successful reply, even one with success other than 1, is not retried.
        this.repository.getServitors(servitorsRequest).subscribeOn(Schedulers.io()).retry(RetryPolicy.RETRY_COUNT).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver<ServitorsResponse>() {
            @Override
            protected void onFinish() {
                SelectServitorPresenterImpl.this.view.hideLoading();
            }

            @Override
            protected void onStart() {
                SelectServitorPresenterImpl.this.view.showLoading();
            }

            @Override
            protected void onSuccess(ServitorsResponse servitorsResponse) {

                // success equal to 1 means the list is usable; anything else is shown to the user
                // as the server's message.
                if (servitorsResponse.getSuccess() == 1) {
                    SelectServitorPresenterImpl.this.view.showServitors(servitorsResponse);
                } else {
                    SelectServitorPresenterImpl.this.view.showMessage("" + servitorsResponse.getUser_message());
                }
            }

            @Override
            protected void onFailure(Throwable throwable) {
                // Runs only after the retries are used up.
                SelectServitorPresenterImpl.this.view.showServerError();
                Log.d("onError", ": " + throwable.getMessage());

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Registering the disposable here is what lets stop cancel this call.
                SelectServitorPresenterImpl.this.compositeDisposable.add(disposable);
            }
        });
    }

    @Override
    public void requestService(ProjectSequence model) {
        // Same thread rules as loadServitors, but sent once: a retry after a lost reply would place
        // the order again.
        this.repository.requestService(model).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver<RequestService>() {
            @Override
            protected void onFinish() {
                SelectServitorPresenterImpl.this.view.hideLoading();
            }

            @Override
            protected void onStart() {
                SelectServitorPresenterImpl.this.view.showLoading();
            }

            @Override
            protected void onSuccess(RequestService requestService) {
                // Only a success value of 1 moves on to the order detail screen, which also resets
                // the shared order model.
                if (requestService.getSuccess() == 1) {
                    SelectServitorPresenterImpl.this.view.navigateToOrderDetail(requestService);
                } else {
                    SelectServitorPresenterImpl.this.view.showMessage("" + requestService.getUser_message());
                }
            }

            @Override
            protected void onFailure(Throwable throwable) {
                SelectServitorPresenterImpl.this.view.showServerError();
                Log.d("onError", ": " + throwable.getMessage());

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                SelectServitorPresenterImpl.this.compositeDisposable.add(disposable);
            }
        });
    }

}
