/*
 * Loads the city list from a CityDataSource and drives a CityListView through loading, success and
 * error states. The data source's Observable is subscribed on the io scheduler and observed on the
 * Android main thread, so the view callbacks touch widgets only on the UI thread. Each
 * subscription is kept in a CompositeDisposable that stop() clears, so a response that is still
 * pending when the sheet is released cannot reach the view.
 */
package co.brivedex.shahrdareman.Sheets.citySheet;

import android.content.Context;
import android.util.Log;

import co.brivedex.shahrdareman.Models.BaseModel.CitiesResponse;
import co.brivedex.shahrdareman.rx.CallbackObserver;

public class CityListPresenterImpl implements CityListPresenter {
    private final io.reactivex.disposables.CompositeDisposable disposables;
    private final CityListView view;
    private final CityDataSource dataSource;
    private final Context context;

    /**
     * The constructor calls view.setPresenter, so creating the presenter is enough to link it to
     * its view.
     */
    public CityListPresenterImpl(Context context, CityListView view, CityDataSource dataSource) {
        this.view = view;
        this.dataSource = dataSource;
        this.context = context;
        disposables = new io.reactivex.disposables.CompositeDisposable();
        this.view.setPresenter(CityListPresenterImpl.this);

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {
        // clear() disposes every pending subscription but leaves the composite usable, so a later
        // loadCities still gets tracked.
        disposables.clear();

    }

    @Override
    public void loadCities() {
        // Each call starts a new request. Earlier ones are not cancelled, and they stay tracked
        // until stop().
        dataSource.getCities(context)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<CitiesResponse>() {
                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(CitiesResponse data) {
                        // Only a success flag of exactly 1 shows the list. Any other value shows
                        // the server's user message instead.
                        if (data.getSuccess() == 1) {
                            view.showCities(data);
                        } else {
                            // Concatenating with the empty string turns the message value into a
                            // String for showMessage.
                            view.showMessage("" + data.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        // Network or parsing errors end up here. The user sees the generic
                        // server-error snackbar and the detail goes only to the debug log.
                        view.showServerError();
                        Log.d("onError", ": " + throwable.getMessage());
                    }

                    @Override
                    protected void onStart() {
                        view.showLoading();

                    }

                    // Recording the disposable here is what lets stop() cancel this request.
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        disposables.add(disposable);

                    }
                });
    }


}
