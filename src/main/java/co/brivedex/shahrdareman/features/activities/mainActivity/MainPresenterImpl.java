/*
 * Requests the app menu and the rating status from the repository on an IO thread and delivers the
 * results to the main view on the main thread. Both loads follow the same rule. Success 1 passes
 * the response to the view, any other value shows the server's user message, and a failed call
 * shows the generic server error. Subscriptions are added to a composite disposable, and start and
 * stop have no body here.
 */
package co.brivedex.shahrdareman.features.activities.mainActivity;

import android.util.Log;

import co.brivedex.shahrdareman.data.home.AppMenuResponse;
import co.brivedex.shahrdareman.data.home.HaveRateResponse;
import co.brivedex.shahrdareman.rx.CallbackObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class MainPresenterImpl implements MainPresenter {

    private final MainView view;
    private final MainRepository repository;
    private final CompositeDisposable disposables;

    public MainPresenterImpl(MainView view, MainRepository repository) {
        this.view = view;
        this.repository = repository;
        disposables = new CompositeDisposable();
        // Registers itself with the view, so the activity's presenter field points to this object.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {


    }

    @Override
    public void loadRateStatus() {
        // The two loads are independent; the order in which they are called does not fix the order
        // in which their callbacks arrive.
        repository.getRateStatus().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<HaveRateResponse>() {
                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onSuccess(HaveRateResponse result) {

                        // For example, success 0 shows the server message instead of checking the
                        // rating result.
                        if (result.getSuccess() == 1) {

                            view.showRateDialog(result);

                        } else {
                            // Adding the message to an empty string turns a null message into the
                            // text "null".
                            view.showMessage("" + result.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage() + "+3+3+3");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Collected in the same composite as the menu request's subscription.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void loadAppMenu() {
        repository.getAppMenu().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<AppMenuResponse>() {
                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onSuccess(AppMenuResponse result) {

                        // Any other value is treated as a refusal, even though the call completed.
                        if (result.getSuccess() == 1) {

                            // The view only stores the menu results in preferences.
                            view.showMenu(result);

                        } else {
                            view.showMessage("" + result.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage() + "+3+3+3");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }
}
