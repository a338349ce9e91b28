/*
 * Callbacks SplashScreenPresenter uses to drive the splash screen: progress toggles, error
 * messages, and routing to the update sheet, login form, main screen or OTP code screens.
 * SplashScreen implements them.
 */
package co.brivedex.shahrdareman.features.activities.splashScreen;

import co.brivedex.shahrdareman.Models.CheckVersionAuthorizationModel.CheckVersionAuthorizationResultsModel;

public interface SplashScreenView {
    void showProgress();

    void hideProgress();

    void showSubmitLoading();

    void hideSubmitProgress();

    void showUpdate(CheckVersionAuthorizationResultsModel result);

    void showRequestError(String message);

    void showErrorMessage(String message);

    void showServerError(String message);

    void showLoginForm();

    void openMainScreen();

    void openCodeScreen(String phone);

    void openCodeScreenForRegisteredUser(String phone);

    void onVersionCheckFailed(String message);

}
