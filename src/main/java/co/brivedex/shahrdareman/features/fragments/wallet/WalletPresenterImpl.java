/*
 * Runs the wallet's three network calls on the IO scheduler and hands the results to the
 * WalletView on the Android main thread. Every subscription goes into one CompositeDisposable, so
 * stop() cancels them together and no later callback reaches the view. A response counts as
 * success only when getSuccess() equals 1. Any other value shows the server's user message, and a
 * thrown error shows the generic error toast and is logged.
 */
package co.brivedex.shahrdareman.features.fragments.wallet;

import android.util.Log;

import co.brivedex.shahrdareman.rx.CallbackObserver;
import co.brivedex.shahrdareman.common.constants.RetryPolicy;
import co.brivedex.shahrdareman.data.payment.BankListResponse;
import co.brivedex.shahrdareman.data.payment.PaymentResponse;
import co.brivedex.shahrdareman.data.payment.TransactionsResponse;
import co.brivedex.shahrdareman.data.payment.WalletChargeRequest;

public class WalletPresenterImpl implements WalletPresenter {
    /**
     * Holds every active subscription. clear() disposes them but, unlike dispose(), keeps the
     * container usable, so calls made after stop() are still tracked.
     */
    private final io.reactivex.disposables.CompositeDisposable compositeDisposable;
    private final WalletView view;
    private final WalletDataSource dataSource;

    public WalletPresenterImpl(WalletView appView, WalletDataSource dataSource) {
        this.view = appView;
        this.dataSource = dataSource;
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        // Registers itself with the view, so constructing the presenter is enough to wire both
        // sides.
        this.view.setPresenter(this);
    }

    /**
     * Nothing starts here; loads begin only when the fragment calls them.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {
        compositeDisposable.clear();
    }

    /**
     * Toggles no loading indicator, so the bank fetch runs quietly, though a failure still shows
     * the error toast.
     */
    @Override
    public void loadBankList() {
        dataSource.getBankList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<BankListResponse>() {
                    @Override
                    protected void onStart() {
                    }

                    @Override
                    protected void onSuccess(BankListResponse model) {
                        if (model.getSuccess() == 1) {
                            view.showBankList(model);
                        } else {
                            // Concatenating with an empty string turns the message into a String
                            // for the toast, even when it is null.
                            view.showMessage("" + model.getUser_message());
                        }

                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    /**
     * The request is bracketed by the dialog's loading state, set in onStart and cleared in
     * onFinish. Having no retry, one failed charge is never resent.
     */
    @Override
    public void charge(WalletChargeRequest request) {
        dataSource.requestCharge(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<PaymentResponse>() {
                    @Override
                    protected void onStart() {
                        view.showChargeLoading();
                    }

                    @Override
                    protected void onSuccess(PaymentResponse model) {

                        if (model.getSuccess() == 1) {
                            view.showChargeResult(model);
                        } else {
                            view.showMessage("" + model.getUser_message());
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onFinish() {
                        view.hideChargeLoading();
                    }
                });
    }

    /**
     * Shows the screen's loading layer in onStart and hides it in onFinish.
     */
    @Override
    public void loadTransactions() {
        // retry comes after subscribeOn, so each resubscription sends the request again on the IO
        // scheduler. Errors reach onFailure only after RetryPolicy.RETRY_COUNT further attempts
        // have also failed.
        dataSource.getTransactions()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .retry(RetryPolicy.RETRY_COUNT)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<TransactionsResponse>() {
                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onSuccess(TransactionsResponse model) {
                        if (model.getSuccess() == 1) {
                            view.showTransactions(model);
                        } else {
                            view.showMessage("" + model.getUser_message());
                        }

                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }
                });
    }
}
