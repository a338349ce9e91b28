/*
 * Sends the registration to the API and turns the result into OtpRegisterView calls.
 * submitRegistration shows progress, runs the request on the io scheduler with retries, and
 * delivers the result on the main thread. The subscription goes into a CompositeDisposable so
 * dispose can cancel pending work. A profile with success 0 is shown as the server's message; any
 * other value counts as success.
 */
package co.brivedex.shahrdareman.features.activities.otpProcess.OtpCodeWithRegister;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.profile.Profile;
import co.brivedex.shahrdareman.common.constants.RetryPolicy;
import co.brivedex.shahrdareman.rx.CallbackObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

class OtpRegisterPresenter {
    private final ApiInterface apiService;
    private final OtpRegisterView view;
    private CompositeDisposable disposables;

    OtpRegisterPresenter(ApiInterface apiService, OtpRegisterView view) {
        this.apiService = apiService;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    /**
     * After dispose, the CompositeDisposable disposes anything added later at once, so a disposed
     * presenter cannot run another request.
     */
    void dispose() {
        disposables.dispose();
    }

    void submitRegistration(String userName, int provinceID, int cityID, String referralCode, List<String> groupIds) {
        view.showProgress();
        // retry resubscribes up to RetryPolicy.RETRY_COUNT times on error, and each resubscription
        // sends the request again. Progress stays visible until onFailure runs.
        apiService.updateSignupProfile(userName, provinceID, cityID, referralCode, groupIds)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .retry(RetryPolicy.RETRY_COUNT)
                .subscribe(new CallbackObserver<Profile>() {
                    @Override
                    protected void onFinish() { /* no-op */ }

                    @Override
                    protected void onSuccess(Profile profile) {
                        view.hideProgress();
                        // For example, success 0 with a user message shows that message as a
                        // snackbar, success 1 opens the main screen, and a null profile only hides
                        // the progress.
                        if (profile != null) {
                            if (profile.getSuccess() == 0) {
                                view.showMessage(profile.getUser_message());
                            } else {
                                view.showProfile(profile);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        // Progress is hidden before the error is shown so the form can be used
                        // again.
                        view.hideProgress();
                        view.showError(throwable.getMessage());
                    }

                    @Override
                    protected void onStart() { /* no-op */ }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription to the composite is what lets dispose cancel an
                        // in-flight request.
                        disposables.add(d);
                    }
                });
    }
}
