/*
 * Runs searches for SearchView. Each setRequest cancels the previous request, sends the new one on
 * the io scheduler with retries, and reports loading, results or errors to the view on the main
 * thread. One CompositeDisposable holds the live subscription and is shared by setRequest and
 * stop. The constructor hands the presenter to the view through setPresenter.
 */
package co.brivedex.shahrdareman.features.fragments.search;

import android.util.Log;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Services;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.SearchRequest;
import co.brivedex.shahrdareman.common.constants.RetryPolicy;
import co.brivedex.shahrdareman.rx.CallbackObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SearchPresenterImpl implements SearchPresenter {

    private final SearchView view;
    private final SearchDataSource dataSource;
    /**
     * Holds at most the latest search subscription, since setRequest clears it before subscribing
     * again.
     */
    private final CompositeDisposable disposables;


    public SearchPresenterImpl(SearchView view, SearchDataSource dataSource) {

        this.view = view;
        this.dataSource = dataSource;
        disposables = new CompositeDisposable();

        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }


    /**
     * Example: with a retry count of 2, a failing search is sent up to three times. Because retry
     * comes after subscribeOn, each attempt also runs on the io scheduler.
     */
    @Override
    public void setRequest(SearchRequest searchRequest) {

        // A search still running is for older text; it is cancelled so its late reply can't replace
        // these results.
        disposables.clear();
        // Failed requests are retried under RetryPolicy.RETRY_COUNT before onFailure runs.
        // Results are observed on the main thread.
        dataSource.search(searchRequest)
                .subscribeOn(Schedulers.io())
                .retry(RetryPolicy.RETRY_COUNT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<Services>() {
                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(Services services) {
                        // Only a flag of 1 renders results. For any other reply the server message
                        // is shown and the list stays as it was.
                        if (services.getSuccess() == 1) {
                            view.showServices(services);
                        } else {
                            view.showMessage("" + services.getUser_message());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable error) {

                        view.showServerError();
                        Log.d("onError", ": " + error.getMessage());
                    }

                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here is what lets the next setRequest or stop cancel this
                        // search.
                        disposables.add(d);
                    }
                });


    }


    @Override
    public void stop() {
        // Uses clear() rather than dispose(), so a later setRequest can still add its
        // subscription.
        disposables.clear();
    }
}
