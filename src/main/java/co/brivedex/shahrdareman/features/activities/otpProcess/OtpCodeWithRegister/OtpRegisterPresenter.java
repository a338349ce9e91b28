package co.brivedex.shahrdareman.features.activities.otpProcess.OtpCodeWithRegister;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.profile.Profile;
import co.brivedex.shahrdareman.utils.network.RetryPolicy;
import co.brivedex.shahrdareman.rx.CallbackObserver;

import f.b.y.a_2;
import f.b.y.b_2;

import java.util.List;

class OtpRegisterPresenter {
    private final ApiInterface apiService;
    private final OtpRegisterView view;
    private a_2 disposables;

    OtpRegisterPresenter(ApiInterface apiService, OtpRegisterView view) {
        this.apiService = apiService;
        this.view = view;
        this.disposables = new a_2();
    }

    void dispose() {
        disposables.dispose();
    }

    /**
     * Shows progress first; every outcome then calls hideProgress before reporting.
     */
    void submitRegistration(String userName, int provinceID, int cityID, String referralCode, List<String> groupIds) {
        view.showProgress();
        apiService.updateSignupProfile(userName, provinceID, cityID, referralCode, groupIds)
                .subscribeOn(f.b.f0.b_2.b())
                .observeOn(f.b.x.b.a_2.a())
                .retry(RetryPolicy.defaultRetry)
                .subscribe(new CallbackObserver<Profile>() {
                    @Override
                    protected void onFinish() { /* no-op */ }

                    @Override
                    protected void onSuccess(Profile profile) {
                        view.hideProgress();
                        // A null profile only hides progress and reports nothing.
                        if (profile != null) {
                            // success of 0 means the server refused; its user_message is shown and
                            // the user stays on the form.
                            if (profile.getSuccess() == 0) {
                                view.showMessage(profile.getUser_message());
                            } else {
                                view.showProfile(profile);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        view.hideProgress();
                        view.showError(throwable.getMessage());
                    }

                    @Override
                    protected void onStart() { /* no-op */ }

                    @Override
                    public void onSubscribe(b_2 d) {
                        // Disposes the container, which is not added to here, rather than storing
                        // this subscription.
                        disposables.dispose();
                    }
                });
    }
}
