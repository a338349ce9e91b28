/*
 * Callbacks the presenter drives: progress toggles around a request, then showProfile, showMessage
 * or showError reports its outcome.
 */
package co.brivedex.shahrdareman.features.activities.otpProcess.OtpCodeWithRegister;

import co.brivedex.shahrdareman.Models.profile.Profile;

public interface OtpRegisterView {
    void showProfile(Profile profile);
    void showError(String message);

    void showMessage(String string);
    void hideProgress();
    void showProgress();
}
