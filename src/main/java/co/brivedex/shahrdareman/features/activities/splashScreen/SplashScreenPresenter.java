/*
 * Runs the splash screen's two network calls, the version-and-authorization check and the OTP
 * request, on the IO scheduler with retries, and reports results to SplashScreenView on the main
 * thread. Each subscription's Disposable is collected in one CompositeDisposable, so stop cancels
 * whatever is in flight. A response with success 0 surfaces the server's user_message, and other
 * responses are routed with VersionAuthorizationHelper.
 */
package co.brivedex.shahrdareman.features.activities.splashScreen;

import android.util.Log;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.CheckVersionAuthorizationModel.CheckVersionAuthorizationResponse;
import co.brivedex.shahrdareman.Models.CheckVersionAuthorizationModel.VersionAuthorizationHelper;
import co.brivedex.shahrdareman.common.constants.RetryPolicy;
import co.brivedex.shahrdareman.data.preferences.AppConfig;
import co.brivedex.shahrdareman.data.otp.OtpResponse;
import co.brivedex.shahrdareman.rx.CallbackObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

class SplashScreenPresenter {

    private final ApiInterface api;
    private final SplashScreenView view;

    /**
     * stop clears this container rather than disposing it, so it stays usable afterwards. That
     * matters because the splash fallback calls stop, and an OTP request can still follow from the
     * login form.
     */
    private CompositeDisposable disposables;

    SplashScreenPresenter(ApiInterface api, SplashScreenView view, AppConfig preferences) {
        this.api = api;
        this.view = view;
        disposables = new CompositeDisposable();
    }

    void stop() {
        disposables.clear();
    }

    void requestOtp(final String phone) {
        // The submit spinner is shown before subscribing, and both the success and failure
        // callbacks hide it again.
        view.showSubmitLoading();

        // retry resubscribes up to RetryPolicy.RETRY_COUNT times on error, sending the OTP request
        // again each time, before onFailure runs.
        api.sendOtp(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(RetryPolicy.RETRY_COUNT)
                .subscribe(new CallbackObserver<OtpResponse>() {
                    @Override
                    protected void onStart() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to the shared container so stop can cancel the request.
                        disposables.add(d);
                    }

                    @Override
                    protected void onSuccess(OtpResponse response) {
                        view.hideSubmitProgress();
                        // A null response only hides the spinner. Success 0 shows the server
                        // message, and otherwise user_login picks which code-screen variant opens.
                        if (response != null) {
                            if (response.getSuccess() == 0)
                                view.showServerError(response.getUser_message());
                            else if (response.getResults() != null) {
                                if (VersionAuthorizationHelper.isRegisteredUser(response.getResults().getUser_login())) {
                                    view.openCodeScreenForRegisteredUser(phone);
                                } else view.openCodeScreen(phone);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        view.hideSubmitProgress();
                        view.showErrorMessage(throwable.getMessage());
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    void checkVersion() {
        // This spinner is hidden by the success and failure callbacks, or by the splash fallback
        // when it cancels the request.
        view.showProgress();

        // Failed attempts are resubscribed up to RetryPolicy.RETRY_COUNT times before onFailure
        // reports to the view.
        api.checkVersionAuthorization()
                .subscribeOn(Schedulers.io())
                .retry(RetryPolicy.RETRY_COUNT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<CheckVersionAuthorizationResponse>() {

                    @Override
                    protected void onStart() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void onSuccess(CheckVersionAuthorizationResponse response) {
                        view.hideProgress();
                        if (response != null) {
                            // showRequestError does not set navigated, so after a success-0 reply
                            // the six-second fallback still routes the user.
                            if (response.getSuccess() == 0) view.showRequestError(response.getUser_message());
                            else if (response.getResults() != null) {
                                // Routing needs update.android to be present. Without it no
                                // routing callback is made, and the splash fallback decides after
                                // six seconds.
                                if (response.getResults().getUpdate() != null
                                        && response.getResults().getUpdate().getAndroid() != null) {
                                    // A required update takes priority over the login state.
                                    if (VersionAuthorizationHelper.isUpdateRequired(response.getResults().getUpdate().getAndroid().getLast_version()))
                                        view.showUpdate(response.getResults());
                                    else if (VersionAuthorizationHelper.isLoggedInUser(response.getResults().getUser_login()))
                                        view.openMainScreen();
                                    else
                                        view.showLoginForm();
                                }
                                Log.d("getUser_login", ": " + response.getResults().getUser_login());

                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        view.hideProgress();
                        // Lets the screen route from the stored session at once instead of waiting
                        // for the fallback.
                        view.onVersionCheckFailed(throwable.getMessage());
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }
}
