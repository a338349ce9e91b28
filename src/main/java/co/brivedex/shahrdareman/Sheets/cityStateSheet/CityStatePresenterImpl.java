/*
 * Loads the cities of one state from a CityStateDataSource and drives a CityStateView through its
 * loading, result and error states. The request is subscribed on the io scheduler and observed on
 * the main thread, so view callbacks run on the UI thread. Every subscription goes into a
 * CompositeDisposable, and stop() clears it so a pending response never reaches a released sheet.
 */
package co.brivedex.shahrdareman.Sheets.cityStateSheet;

import android.content.Context;
import android.util.Log;

import co.brivedex.shahrdareman.Models.BaseModel.CitiesResponse;
import co.brivedex.shahrdareman.rx.CallbackObserver;

public class CityStatePresenterImpl implements CityStatePresenter {
    private final io.reactivex.disposables.CompositeDisposable disposables;
    private final CityStateView view;
    private final CityStateDataSource dataSource;
    private final Context context;

    /**
     * The constructor calls view.setPresenter(this), which links view and presenter in one step.
     */
    public CityStatePresenterImpl(Context context, CityStateView view, CityStateDataSource dataSource) {
        this.view = view;
        this.dataSource = dataSource;
        this.context = context;
        disposables = new io.reactivex.disposables.CompositeDisposable();
        this.view.setPresenter(CityStatePresenterImpl.this);

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {
        // clear() disposes tracked requests but keeps the composite usable for later loads.
        disposables.clear();

    }

    @Override
    public void loadCities(int stateID) {
        // The state id is passed straight to the data source. Calling again starts another request
        // without cancelling the earlier one.
        dataSource.getCities(context, stateID)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<CitiesResponse>() {
                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(CitiesResponse data) {
                        // A success flag of exactly 1 shows the cities. Any other value shows the
                        // server's user message.
                        if (data.getSuccess() == 1) {
                            view.showCities(data);
                        } else {
                            view.showMessage("" + data.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        // The user gets the generic server-error snackbar. The throwable's message
                        // only goes to the debug log.
                        view.showServerError();
                        Log.d("onError", ": " + throwable.getMessage());
                    }

                    @Override
                    protected void onStart() {
                        view.showLoading();

                    }

                    // Adding the disposable here is what allows stop() to cancel this request.
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        disposables.add(disposable);

                    }
                });
    }


}
