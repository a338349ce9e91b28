/*
 * Fetches provinces from a ProvinceSource on a background thread. It reports loading state,
 * results or errors to the ProvinceView on the main thread. Each subscription is collected in a
 * CompositeDisposable that stop() clears, so stopping the presenter cancels work still in flight.
 */
package co.brivedex.shahrdareman.Sheets.provinceSheet;

import android.content.Context;
import android.util.Log;

import co.brivedex.shahrdareman.Models.BaseModel.ProvinceResponse;
import co.brivedex.shahrdareman.rx.CallbackObserver;

public class ProvincePresenterImpl implements ProvincePresenter {

    private final ProvinceView view;
    private final ProvinceSource source;
    private final Context context;
    private final io.reactivex.disposables.CompositeDisposable disposables;

    public ProvincePresenterImpl(Context context, ProvinceView view, ProvinceSource source) {
        this.view = view;
        this.source = source;
        this.context = context;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        // Registers itself with the view during construction, so the view holds this presenter
        // without a separate call.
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
    public void loadProvinces() {

        // The request runs on the IO scheduler, and callbacks arrive on the Android main thread
        // because they update views.
        source.fetchProvinces(context)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<ProvinceResponse>() {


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
                    protected void onSuccess(ProvinceResponse response) {

                        // Only a success value of exactly 1 shows the data. Any other value shows
                        // the server's user message; concatenating an empty string turns a null
                        // message into the text "null".
                        if (response.getSuccess() == 1) {
                            view.showProvinces(response);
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
                        // Keeping the subscription here lets stop() dispose of it.
                        disposables.add(disposable);
                    }

                });
    }

}
