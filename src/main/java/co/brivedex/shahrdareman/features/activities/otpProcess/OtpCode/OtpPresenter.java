/*
 * Runs the network requests and the resend countdown for the code screen and reports state changes
 * back through OtpView. requestOtp and verifyOtp each call a start callback, send the request on
 * the io scheduler and deliver the result on the main thread. Each then calls its finish callback
 * before checking the response's success flag. All subscriptions go into one CompositeDisposable,
 * and release cancels the timer and disposes that set; after that, a new subscription is disposed
 * as soon as it is added.
 */
package co.brivedex.shahrdareman.features.activities.otpProcess.OtpCode;

import android.os.CountDownTimer;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.data.login.LoginResponse;
import co.brivedex.shahrdareman.data.otp.OtpResponse;
import co.brivedex.shahrdareman.common.constants.RetryPolicy;
import co.brivedex.shahrdareman.rx.CallbackObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

class OtpPresenter {

    private final ApiInterface apiInterface;
    private final OtpView view;
    private CompositeDisposable disposables;
    /**
     * Created once in the constructor and reused; startCountDown starts the same timer again for
     * each resend.
     */
    private CountDownTimer countDownTimer;


    OtpPresenter(ApiInterface apiInterface, OtpView view) {
        this.apiInterface = apiInterface;
        this.view = view;
        this.disposables = new CompositeDisposable();
        createCountDownTimer();
    }

    private void createCountDownTimer() {
        // Runs for 60000 ms and ticks every 1000 ms; each tick passes the remaining milliseconds
        // to updateCountdown.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.updateCountdown(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                view.onCountdownFinished();
            }
        };
    }

    void release() {
        countDownTimer.cancel();
        disposables.dispose();
    }

    void requestOtp(String phoneNumber) {
        view.onResendStarted();
        apiInterface.sendOtp(phoneNumber)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .retry(RetryPolicy.RETRY_COUNT)
                .subscribe(
                        new CallbackObserver<OtpResponse>() {
                   @Override
                   protected void onStart() {

                   }

                   @Override
                   protected void onSuccess(OtpResponse value) {
                       view.hideResendLoading();
                       // A null body only hides the loading; no error is shown and the countdown
                       // does not restart.
                       if (value != null) {
                           // When success equals 0, the response's user_message is shown and the
                           // countdown is not restarted; any other value counts as sent.
                           if (value.getSuccess() == 0) {
                               view.showError(value.getUser_message());
                           } else {
                               view.onResendSuccess();
                           }

                       }
                   }

                   @Override
                   protected void onFailure(Throwable e) {
                       view.hideResendLoading();
                       view.showDefaultError(e.getMessage());
                   }

                   @Override
                   protected void onFinish() {

                   }

                   @Override
                   public void onSubscribe(Disposable d) {
                       // Kept so that release can dispose the request if the screen goes away
                       // before it completes.
                       disposables.add(d);
                   }
               });

    }

    void verifyOtp(String phoneNumber, String verifyCode, String oneSignalAuthToken) {
        view.onVerifyStarted();
        // The activity's token and the fixed string "Android" are sent together with the number
        // and the code.
        apiInterface.verifyOtpCode(phoneNumber, verifyCode, oneSignalAuthToken, "Android")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .retry(RetryPolicy.RETRY_COUNT)
                .subscribe(new CallbackObserver<LoginResponse>() {
                    @Override
                    protected void onStart() {
                    }

                    @Override
                    protected void onSuccess(LoginResponse value) {
                        view.onVerifyFinished();
                        if (value != null) {

                            if (value.getSuccess() == 0) {
                                view.showError(value.getUser_message());
                            } else {

                                // With no results object nothing more happens: the loading is
                                // already hidden and the user stays on this screen.
                                if (value.getResults() != null) {
                                    String token = value.getResults().getToken();
                                    view.onOtpVerified(token);
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.onVerifyFinished();
                        view.showDefaultError(e.getMessage());
                    }

                    @Override
                    protected void onFinish() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    void startCountDown() {
        // Starts the 60-second timer, then the view disables the resend link until onFinish
        // enables it again.
        countDownTimer.start();
        view.onCountdownStarted();
    }
}
