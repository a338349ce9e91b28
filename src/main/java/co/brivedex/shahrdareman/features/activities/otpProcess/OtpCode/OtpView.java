package co.brivedex.shahrdareman.features.activities.otpProcess.OtpCode;

/**
 * Callbacks from OtpPresenter to the screen, called on the thread given by observeOn in the
 * presenter.
 */
public interface OtpView {

    /**
     * show timer for resend otp
     */
    void onCountdownStarted();

    /**
     * for update timer in text view
     *
     * @param millisUntilFinished remaining time in milliseconds
     */
    void updateCountdown(long millisUntilFinished);

    /**
     * remove timer and show resend otp text
     */
    void onCountdownFinished();

    /**
     * start loading and disable otp box
     */
    void onVerifyStarted();

    /**
     * stop loading and enable otp box
     */
    void onVerifyFinished();

    /**
     * show loading for resend otp and hide timer
     */
    void onResendStarted();

    /**
     * after resend, start countDown again
     */
    void onResendSuccess();

    /**
     * show the default error message when a request fails
     *
     * @param message msg
     */
    void showDefaultError(String message);

    /**
     * show the message from the response
     *
     * @param message msg
     */
    void showError(String message);

    /**
     * when verify and login done
     *
     * @param token token
     */
    void onOtpVerified(String token);

    /**
     * hide resend loading and show the timer
     */
    void hideResendLoading();
}
