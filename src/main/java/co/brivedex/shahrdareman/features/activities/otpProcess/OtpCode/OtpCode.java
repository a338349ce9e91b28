/*
 * Screen where the user enters the one-time code sent to their phone number, with a resend link
 * that stays disabled during a 60-second countdown. Clicks and text changes arrive through the
 * view binding and go to OtpPresenter, which calls back through OtpView methods that switch
 * progress bars, the submit button and the timer text. The phone number and the new-user flag come
 * from the launching intent in injectDependencies and are used in requests and in the title. Once
 * the code is verified, the returned token is stored in the session and the user goes on to
 * registration or to the main screen.
 */
package co.brivedex.shahrdareman.features.activities.otpProcess.OtpCode;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.features.activities.BaseActivity.ActivityMarker;
import co.brivedex.shahrdareman.model.LoginData;
import co.brivedex.shahrdareman.common.constants.RetryPolicy;
import co.brivedex.shahrdareman.utils.navigation.Navigator;
import co.brivedex.shahrdareman.data.preferences.AppConfig;
import co.brivedex.shahrdareman.snackbar.SnackbarHelper;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

public class OtpCode extends ActivityMarker implements OtpView {

    /**
     * Held so that releasePresenter can unregister the keyboard callback that setupView registers.
     */
    private net.yslibrary.android.keyboardvisibilityevent.Unregistrar keyboardListener;
    private OtpPresenter presenter;

    ApiInterface apiInterface;

    /**
     * Injected session store; onOtpVerified clears it and then saves the new login data.
     */
    AppConfig sessionManager;

    Retrofit retrofit;

    ScrollView scrollView;

    AppCompatTextView otpTitle;

    TextInputEditText otpText;

    AppCompatTextView timer;

    ProgressBar progressBarResendOtp;

    AppCompatButton submit;

    ProgressBar progressBarSubmit;

    /**
     * Text placed before and after the phone number in the title; the view binding fills it from
     * string resources.
     */
    String otpCodeOne;

    String otpCodeTwo;

    String resendCodeFinishText;

    String onErrorText;

    /**
     * Colour applied only to the phone-number part of the title.
     */
    int yellowColor;

    private String phoneNumber;
    private boolean isNewUser;

    @Override
    public int getLayoutId() {
        return R.layout.activity_otp_code;
    }

    @Override
    public void injectDependencies() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ((App) getApplication()).getAppComponent().inject(this);

        // Built after the injection above because the presenter keeps the apiInterface reference
        // it receives here; building it earlier would pass it null.
        presenter = new OtpPresenter(apiInterface, this);
        // requireNonNull makes a launch without extras fail here with NullPointerException; a
        // missing key gives null for the number and false for the flag.
        phoneNumber = Objects.requireNonNull(getIntent().getExtras()).getString("PhoneNumberTag");
        isNewUser = Objects.requireNonNull(getIntent().getExtras()).getBoolean("isNewUserTag");
    }


    @Override
    public void releasePresenter() {
        if (keyboardListener != null) {
            keyboardListener.unregister();
        }
        // Cancels the countdown and disposes pending requests, so no callback reaches this screen
        // after release.
        presenter.release();
    }

    @Override
    public void onCountdownStarted() {
        disableTimerView();
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void updateCountdown(long millisUntilFinished) {
        // Shows only the seconds part of the remaining time, as two digits. For 45300 ms, 45
        // seconds minus 0 whole minutes gives "45"; for exactly 60000 ms, 60 minus 60 gives "00".
        timer.setText(
                getResources().getString(R.string.resendCode,
                        String.format("%02d",
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))));
    }

    @Override
    public void onCountdownFinished() {
        timer.setText(resendCodeFinishText);
        enableTimerView();
    }

    @Override
    public void onVerifyStarted() {
        showSubmitLoading();
    }

    @Override
    public void onVerifyFinished() {
        hideSubmitLoading();
    }

    @Override
    public void onResendStarted() {
        showResendLoading();
    }

    @Override
    public void onResendSuccess() {
        // A successful resend restarts the 60-second countdown, and the timer view is disabled
        // again.
        presenter.startCountDown();
    }

    @Override
    public void hideResendLoading() {
        showResendTimer();
    }

    @Override
    public void showDefaultError(String message) {
        // Shows the onError resource text; the message argument is not displayed.
        SnackbarHelper.showSnackbar(this, scrollView, onErrorText);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setupView();
    }

    /**
     * Builds the title as the first text, then the phone number in yellowColor, then the second
     * text, with two spaces on each side of the number.
     */
    private SpannableStringBuilder buildOtpHint() {
        // part 1
        String partOne = otpCodeOne + "  ";
        String partTwo = phoneNumber;
        String partThree = "  " + otpCodeTwo;
        SpannableString part1 = new SpannableString(partOne);
        part1.setSpan(new StyleSpan(Typeface.NORMAL), 0, part1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // part 2
        SpannableString spannablePhone = new SpannableString(partTwo);
        spannablePhone.setSpan(new StyleSpan(Typeface.NORMAL), 0, spannablePhone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannablePhone.setSpan(new ForegroundColorSpan(yellowColor), 0, spannablePhone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // part 3
        SpannableString part3 = new SpannableString(partThree);
        spannablePhone.setSpan(new StyleSpan(Typeface.NORMAL), 0, spannablePhone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(part1);
        builder.append(spannablePhone);
        builder.append(part3);
        return builder;
    }

    /**
     * The text watcher calls this on every change; the submit button is usable only while the code
     * has at least RetryPolicy.OTP_LENGTH characters.
     */
    protected void handleTextChange(CharSequence otp) {
        if (isOtpLengthValid(otp)) enableSubmitButton();
        else disableSubmitButton();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void setupView() {
        makeFocusable(otpText);
        otpTitle.setText(buildOtpHint());
        // scroll to the bottom when the keyboard opens
        keyboardListener = net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent.INSTANCE.registerEventListener(this, isKeyboardVisible -> {
            if (isKeyboardVisible) scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        });
        // The countdown starts on entry, so the resend link is disabled for the first 60 seconds.
        presenter.startCountDown();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void makeFocusable(AppCompatEditText editText) {
        // Returning false lets the edit text still handle the touch normally once focus is
        // allowed.
        editText.setOnTouchListener((v, event) -> {
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
            return false;
        });
    }

    /**
     * Click handler of the timer text; it asks for a new code and can only be reached after the
     * countdown has finished and enabled the view.
     */
    void timer() {
        presenter.requestOtp(phoneNumber);
    }

    void submit() {
        // The instance id token is fetched first and sent with the code; if the fetch fails, no
        // request is made and no loading is shown.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                String token = Objects.requireNonNull(task.getResult()).getToken();
                presenter.verifyOtp(phoneNumber, Objects.requireNonNull(otpText.getText()).toString(), token);
            }
        });
    }

    @Override
    public void showError(String message) {
        SnackbarHelper.showSnackbar(this, scrollView, message);
    }

    @Override
    public void onOtpVerified(String token) {
        // Clearing before saving drops any earlier session data, so only this phone number and
        // token remain.
        sessionManager.clear();
        LoginData data = new LoginData();
        data.setPhoneNumber(phoneNumber);
        data.setToken(token);
        sessionManager.save(data);

        // isNewUser comes from the launching intent and decides between registration and the main
        // screen.
        if (isNewUser) {
            Navigator.startRegister(this, phoneNumber);
        } else {
            Navigator.openMain(this);
        }
    }

    private void enableSubmitButton() {
        submit.setEnabled(true);
        submit.setAlpha(1f);
    }

    private void disableSubmitButton() {
        submit.setEnabled(false);
        submit.setAlpha(.3f);
    }

    /**
     * Longer input also passes, since only a lower bound is checked.
     */
    private boolean isOtpLengthValid(CharSequence otp) {
        return otp.length() >= RetryPolicy.OTP_LENGTH;
    }

    private void showSubmitLoading() {
        otpText.setEnabled(false);
        // INVISIBLE keeps the button's space in the layout while the progress bar shows in its
        // place.
        submit.setVisibility(View.INVISIBLE);
        progressBarSubmit.setVisibility(View.VISIBLE);
    }

    private void hideSubmitLoading() {
        otpText.setEnabled(true);
        progressBarSubmit.setVisibility(View.GONE);
        submit.setVisibility(View.VISIBLE);
    }

    private void showResendTimer() {
        progressBarResendOtp.setVisibility(View.GONE);
        timer.setVisibility(View.VISIBLE);
    }

    private void showResendLoading() {
        timer.setVisibility(View.INVISIBLE);
        progressBarResendOtp.setVisibility(View.VISIBLE);
    }

    private void enableTimerView() {
        timer.setEnabled(true);
        timer.setAlpha(1f);
    }

    private void disableTimerView() {
        timer.setEnabled(false);
        // Disabled during the countdown, so taps on the timer do not send a resend request.
        timer.setAlpha(.7f);
    }

}
