/*
 * Connects a payment screen to its server calls. Each public request method subscribes to a
 * PaymentApi observable on the IO scheduler and delivers the result on the Android main thread. A
 * success value of 1 goes to a view method chosen per request, any other value shows the server's
 * user message, and an error shows the generic server error and is logged. Every subscription is
 * collected in one container, so stop() cancels whatever is still running.
 */
package co.brivedex.shahrdareman.features.activities.address.PaymentAddress;

import android.util.Log;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.DiscountResponse;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.PaymentRequest;
import co.brivedex.shahrdareman.common.constants.RetryPolicy;
import co.brivedex.shahrdareman.rx.CallbackObserver;
import co.brivedex.shahrdareman.data.home.AppMenuResponse;
import co.brivedex.shahrdareman.data.payment.BankListResponse;
import co.brivedex.shahrdareman.data.payment.PaymentResponse;
import co.brivedex.shahrdareman.data.payment.WalletChargeRequest;

public class PaymentAddressPresenter implements PaymentPresenter {

    /**
     * Holds the subscription of every request started here. clear() in stop() disposes them all,
     * so no callback reaches the view after it stops, and the container can still be used for
     * later requests.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;
    private final PaymentView view;
    private final PaymentApi repository;

    /**
     * Wires the pair both ways: the presenter keeps the view and the API, and the view receives
     * this presenter through setPresenter before the constructor returns.
     */
    public PaymentAddressPresenter(PaymentView view, PaymentApi api) {
        this.view = view;
        this.repository = api;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        view.setPresenter(this);
    }

    /**
     * Nothing is loaded on start; each request begins only when the view calls the matching
     * method.
     */
    @Override
    public void start() {

    }

    @Override
    public void requestPayment(int orderID, PaymentRequest paymentRequest) {
        // If the call errors, retry resubscribes to the repository observable up to
        // RetryPolicy.RETRY_COUNT times before onFailure runs. Because retry sits after
        // subscribeOn, each new attempt also subscribes on the IO scheduler. observeOn moves the
        // results to the main thread, so the view methods below run on the UI thread.
        repository.setPaymentRequest(orderID, paymentRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .retry(RetryPolicy.RETRY_COUNT)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<PaymentResponse>() {
                    @Override
                    protected void onFinish() {
                        view.showContent();
                    }

                    @Override
                    protected void onSuccess(PaymentResponse response) {
                        // Only a success value of exactly 1 counts as a finished payment. Any
                        // other value, such as 0, sends the server's message to showError.
                        // Prefixing "" turns the message into a String, so a null message appears
                        // as the text "null".
                        if (response.getSuccess() == 1) {
                            view.onPaymentFinished(response);
                        } else {
                            view.showError("" + response.getUser_message());
                        }
                    }


                    @Override
                    protected void onFailure(Throwable e) {
                        // Reached only once the retries are used up. The user sees the generic
                        // server error, and the exception message is only logged under the tag
                        // "onError".
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    // The page-wide loading state set by this hook is undone by showContent in
                    // onFinish.
                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Registering the Disposable here is what lets stop() cancel this call.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void applyDiscount(int doId, String discountCode) {
        // The discount check is not retried. It drives its own loading indicator through
        // showDiscountLoading and hideDiscountLoading instead of showLoading and showContent.
        repository.applyDiscount(doId, discountCode)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<DiscountResponse>() {
                    @Override
                    protected void onFinish() {
                        view.hideDiscountLoading();
                    }

                    @Override
                    protected void onSuccess(DiscountResponse response) {
                        // With success 1 the whole response goes to showDiscount; otherwise the
                        // server message is shown.
                        if (response.getSuccess() == 1) {
                            view.showDiscount(response);
                        } else {
                            view.showError("" + response.getUser_message());
                        }
                    }


                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onStart() {
                        view.showDiscountLoading();
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void requestWalletCharge(WalletChargeRequest _request) {
        // The wallet top-up has no retry and no loading feedback, because its onStart and onFinish
        // hooks are empty. With success 1 the view is asked to open the payment URL carried in the
        // response.
        repository.requestWalletCharge(_request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<PaymentResponse>() {
                    @Override
                    protected void onFinish() {
                    }

                    @Override
                    protected void onSuccess(PaymentResponse response) {
                        if (response.getSuccess() == 1) {
                            view.openPaymentUrl(response);
                        } else {
                            view.showError("" + response.getUser_message());
                        }
                    }


                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onStart() {
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * clear() is used rather than dispose(). Pending calls from all five request methods are
     * cancelled, yet the presenter can still start new ones afterwards.
     */
    @Override
    public void stop() {
        disposables.clear();
    }

    @Override
    public void loadAppMenu() {
        // Loads the menu with the same retry and page-loading handling as requestPayment. With
        // success 1 the response goes to showAppMenu.
        repository.getAppMenu()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .retry(RetryPolicy.RETRY_COUNT)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<AppMenuResponse>() {

                    @Override
                    protected void onFinish() {
                        view.showContent();
                    }

                    @Override
                    protected void onSuccess(AppMenuResponse res) {
                        if (res.getSuccess() == 1)
                            view.showAppMenu(res);
                        else {
                            view.showError("" + res.getUser_message());

                        }
                    }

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
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }
                });

    }

    @Override
    public void loadBankList() {
        // The bank list is fetched with no retry and no loading state. With success 1 the response
        // goes to setBankList.
        repository.getBankList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<BankListResponse>() {
                    @Override
                    protected void onFinish() {
                    }

                    @Override
                    protected void onSuccess(BankListResponse response) {
                        if (response.getSuccess() == 1) {
                            view.setBankList(response);
                        } else {
                            view.showError("" + response.getUser_message());
                        }
                    }


                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onStart() {
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }
                });
    }
}
