/*
 * Requests the regions of one city from a RegionSource off the main thread and reports loading,
 * results or errors to the RegionView on the main thread. Every subscription goes into a
 * CompositeDisposable that stop() clears, which cancels any request still in flight.
 */
package co.brivedex.shahrdareman.Sheets.region;

import android.content.Context;
import android.util.Log;

import co.brivedex.shahrdareman.Models.BaseModel.RegionResponse;
import co.brivedex.shahrdareman.rx.CallbackObserver;

public class RegionPresenterImpl implements RegionPresenter {

    private final RegionView view;
    private final RegionSource source;
    private final Context context;
    private final io.reactivex.disposables.CompositeDisposable disposables;

    public RegionPresenterImpl(Context context, RegionView view, RegionSource source) {
        this.view = view;
        this.source = source;
        this.context = context;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        // Hands itself to the view during construction, so no separate wiring call is needed.
        this.view.setPresenter(this);

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {
        disposables.clear();
    }


    @Override
    public void loadRegions(int cityId) {
        // Fetching runs on the IO scheduler, and callbacks come back on the main thread because
        // they update views.
        source.fetchRegions(context, cityId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CallbackObserver<RegionResponse>() {

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());

                    }

                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onSuccess(RegionResponse response) {
                        // Only a success value of exactly 1 shows regions. Otherwise the server's
                        // user message is shown, and a null message becomes the text "null"
                        // through the empty-string concatenation.
                        if (response.getSuccess() == 1) {
                            view.showRegions(response);
                        } else {
                            view.showMessage(response.getUser_message() + "");
                        }

                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        // Collected here so that stop() can dispose of it.
                        disposables.add(disposable);

                    }

                });
    }

}
