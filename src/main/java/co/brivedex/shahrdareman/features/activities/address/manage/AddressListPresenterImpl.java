/*
 * Presenter behind the address list screens. loadAddresses retries the list call up to RETRY_COUNT
 * times, while deleteAddress sends a single delete. Both go through run, which shows loading,
 * tracks the subscription and routes the answer to the view by its type.
 */
package co.brivedex.shahrdareman.features.activities.address.manage;

import android.util.Log;

import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Address;
import co.brivedex.shahrdareman.common.constants.RetryPolicy;
import co.brivedex.shahrdareman.rx.CallbackObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the address calls off the main thread and posts the results to the view on the main
 * thread; stop clears every request still running.
 */
public class AddressListPresenterImpl implements AddressListPresenter {
    private final AddressListView view;
    private final AddressListDataSource dataSource;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public AddressListPresenterImpl(AddressListView view, AddressListDataSource dataSource) {
        this.view = view;
        this.dataSource = dataSource;
        // Registers itself with the view when constructed.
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
    public void loadAddresses() {
        // Only the list call is retried; a failed delete is not repeated.
        run(dataSource.getAddressList().retry(RetryPolicy.RETRY_COUNT));
    }

    @Override
    public void deleteAddress(int addressId) {
        run(dataSource.deleteAddress(addressId));
    }

    /**
     * Success 1 hands a list to showAddresses and a delete's answer to onAddressDeleted; any other
     * value shows the server's message.
     */
    private <T extends BaseResponse> void run(Observable<T> call) {
        // Generic over the answer type so both calls share one observer. T extends BaseResponse so
        // that getSuccess and getUser_message are available.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<T>() {
                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription so that stop can dispose it.
                        disposables.add(d);
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(T response) {
                        // The success check runs before the type check, so an unsuccessful list
                        // answer also ends in showMessage.
                        if (response.getSuccess() != 1)
                            view.showMessage("" + response.getUser_message());
                        else if (response instanceof Address)
                            view.showAddresses(((Address) response).getResults());
                        else
                            view.onAddressDeleted(response);
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // Reached after the list call's retries are used up, or after a single
                        // failed delete.
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }
                });
    }
}
