/*
 * Splash activity that starts a version-and-authorization check through SplashScreenPresenter,
 * then routes to the main screen, an update sheet or an inline phone login form. The presenter
 * reports back through the SplashScreenView callbacks. A six-second handler fallback routes from
 * the stored session if no callback has routed first, and the navigated flag keeps routing from
 * happening twice. The phone form checks its input on every text change and asks the presenter for
 * an OTP, which leads to the code screen. DownloadApkTask fetches an update APK into app-specific
 * external storage behind a progress dialog, then launches the package installer.
 */
package co.brivedex.shahrdareman.features.activities.splashScreen;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.CheckVersionAuthorizationModel.CheckVersionAuthorizationResultsModel;
import co.brivedex.shahrdareman.Models.CheckVersionAuthorizationModel.VersionAuthorizationHelper;
import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.Sheets.NeedUpdateSheet;
import co.brivedex.shahrdareman.utils.navigation.Navigator;
import co.brivedex.shahrdareman.utils.navigation.UpdateSheetFactory;
import co.brivedex.shahrdareman.data.preferences.AppConfig;
import co.brivedex.shahrdareman.features.activities.BaseActivity.ActivityMarker;
import co.brivedex.shahrdareman.snackbar.SnackbarHelper;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SplashScreen extends ActivityMarker implements SplashScreenView {

    /**
     * Set by SplashScreenInjector.injectApi during injectDependencies. It must be set before the
     * presenter is built there, because the presenter keeps the reference it is given.
     */
    ApiInterface apiInterface;

    /**
     * These views, submit, progressBarSubmit and onErrorText are assigned by
     * SplashScreen_ViewBinding and set back to null by its unbind.
     */
    ScrollView scrollView;
    ConstraintLayout splashLayout;
    ConstraintLayout constraintLayout;
    ProgressBar progressBar;
    TextInputEditText phoneText;

    AppCompatButton submit;


    String onErrorText;
    ProgressBar progressBarSubmit;

    /**
     * Holds the activity for DownloadApkTask and onCreateDialog, which reach it through this
     * field.
     */
    private SplashScreen activity;
    /**
     * Set whenever a route is taken (main, login form, update sheet, fallback), so the six-second
     * fallback does nothing. It is reset to false only when the update sheet fails to show.
     */
    private boolean navigated = false;
    /**
     * Set by the back key. If it is already true when startSplashTimer runs, the activity finishes
     * instead of checking the version.
     */
    private boolean backPressed = false;


    /**
     * Registered in startSplashTimer and unregistered in onDestroy.
     */
    private Unregistrar keyboardListener;
    private SplashScreenPresenter presenter;

    /**
     * Injected by SplashScreenInjector.injectPreferences. It is read by the session checks and
     * cleared when the login form is shown.
     */
    AppConfig preferences;

    /**
     * Created in onCreateDialog and updated by DownloadApkTask.onProgressUpdate. It is null until
     * showDialog(0) has run.
     */
    private ProgressDialog loadingDialog;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * delayed fallback runs on the main thread.
     */
    private final Handler handler = new Handler();

    // ===========================================================
    // Lifecycle
    // ===========================================================

    @Override
    public void injectDependencies() {
        // requestWindowFeature only works before the content view is set, so the window is
        // configured here together with injection.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        ((App) getApplication()).getAppComponent().inject(this);
        // Injection must come first: the presenter captures apiInterface when it is constructed,
        // so building it earlier would leave it holding null.
        presenter = new SplashScreenPresenter(apiInterface, this, preferences);

        activity = this;
    }

    @Override
    public void releasePresenter() {
        // Cancels any in-flight version or OTP request by clearing the presenter's disposables.
        presenter.stop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_screen;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The splash flow starts as soon as the views are bound.
        startSplashTimer();
    }

    // ===========================================================
    // Flow
    // ===========================================================

    private void startSplashTimer() {
        // Scrolls to the bottom whenever the keyboard opens, so the lower part of the form is in
        // view.
        keyboardListener = KeyboardVisibilityEvent.INSTANCE.registerEventListener(this, isOpen -> {
            if (isOpen) scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        });

        if (!backPressed) {
            presenter.checkVersion();

            // Fall back to the stored session if the version check has not routed within six seconds.
            handler.postDelayed(() -> {
                if (!navigated) {
                    // Cancels the outstanding version request, so a late response cannot route
                    // again after the fallback has chosen.
                    presenter.stop();

                    Log.d("Splash", ": ggggggggggggggg");

                    if (VersionAuthorizationHelper.hasSession(preferences)) {
                        openMainScreen();
                    } else {
                        showLoginForm();
                    }

                    // openMainScreen and showLoginForm already set this, so the flag is true on
                    // both branches.
                    navigated = true;
                    // The spinner is hidden here because the cancelled request will never reach
                    // its own hideProgress call.
                    hideProgress();
                }
            }, 6000);
        } else {
            // Back was pressed before the timer started, so the activity leaves instead of
            // starting the check.
            finish();
        }
    }

    // ===========================================================
    // Navigation
    // ===========================================================

    public void routeAfterLogin(CheckVersionAuthorizationResultsModel results) {
        // Routes by user_login alone: a logged-in user goes to main, and anyone else sees the
        // login form.
        if (VersionAuthorizationHelper.isLoggedInUser(results.getUser_login())) openMainScreen();
        else showLoginForm();
    }

    @Override
    public void openMainScreen() {
        // Set before navigating so the fallback timer cannot route a second time.
        navigated = true;
        Navigator.openMain(this);
    }

    @Override
    public void showLoginForm() {
        navigated = true;
        // The null check covers the case where injection never set preferences. When they are set,
        // they are cleared before the form slides in.
        if (preferences != null) preferences.clear();
        showLoginAnimation();
    }

    // ===========================================================
    // UI interactions
    // ===========================================================

    void submit() {
        // handleTextChange enables submit only for an 11-character value starting with 09, so the
        // text sent here is normally such a value.
        if (phoneText.getText() != null)
            presenter.requestOtp(phoneText.getText().toString());
    }

    // ===========================================================
    // View callbacks
    // ===========================================================

    @Override
    public void onVersionCheckFailed(String error) {
        // Shows the bound generic error text, then routes from the stored session in the same way
        // as the six-second fallback, without waiting for it.
        SnackbarHelper.showSnackbar(this, progressBar, onErrorText);
        if (VersionAuthorizationHelper.hasSession(preferences)) openMainScreen();
        else showLoginForm();
    }

    @Override
    public void showSubmitLoading() {
        // The presenter calls this before the OTP request is sent.
        showSubmitProgress();
    }

    @Override
    public void hideSubmitProgress() {
        // Called on both OTP success and failure, so the field and button always come back.
        restoreInput();
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showRequestError(String msg) {
        // Used when the version check replies with success 0, and shows the server's user_message.
        SnackbarHelper.showSnackbar(this, progressBar, msg);
    }

    @Override
    public void showErrorMessage(String msg) {
        // Used for OTP request failures, and shows the bound generic error text.
        SnackbarHelper.showSnackbar(this, progressBar, onErrorText);
    }

    @Override
    public void showServerError(String msg) {
        // Used when the OTP reply has success 0, and shows the server's user_message.
        SnackbarHelper.showSnackbar(this, progressBar, msg);
    }

    @Override
    public void openCodeScreen(String number) {
        // Passes false as the third argument here, while openCodeScreenForRegisteredUser passes
        // true for registered users.
        Navigator.startOtpCode(this, number, false);
    }

    @Override
    public void openCodeScreenForRegisteredUser(String number) {
        Navigator.startOtpCode(this, number, true);
    }

    // ===========================================================
    // Update handling
    // ===========================================================

    @Override
    public void showUpdate(CheckVersionAuthorizationResultsModel results) {
        // navigated is set before the sheet opens, so the fallback does not route over it.
        navigated = true;
        showUpdateSheet(results);
    }

    private void showUpdateSheet(CheckVersionAuthorizationResultsModel results) {
        try {
            // If the factory or show throws, navigated is reset so the six-second fallback can
            // still route the user.
            NeedUpdateSheet sheet = UpdateSheetFactory.create(results);
            sheet.show(getSupportFragmentManager(), sheet.getTag());
        } catch (Exception e) {
            navigated = false;
        }
    }

    public void downloadApk(String url) {
        // Each call starts a new task. The managed dialog with id 0 is shown in onPreExecute.
        new DownloadApkTask().execute(url);
    }

    /**
     * Downloads on a background thread and reports percent progress as strings to the dialog. Any
     * exception is recorded in failed so that onPostExecute can show the error on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    private class DownloadApkTask extends AsyncTask<String, String, Void> {
        /**
         * Written on the worker thread and read in onPostExecute after the background work ends.
         */
        private boolean failed;

        @Override
        protected Void doInBackground(String... strings) {
            try {
                URL url = new URL(strings[0]);
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                c.connect();

                // The APK goes into a download subfolder of the app-specific external files
                // directory. mkdir creates only that last folder level.
                File dir = new File(activity.getExternalFilesDir(null), "download/");
                dir.mkdir();

                File file = new File(dir, "DownloadAPK.apk");
                // Any earlier download with the same name is removed before the new bytes are
                // written.
                if (file.exists()) file.delete();

                FileOutputStream fos = new FileOutputStream(file);
                InputStream is = c.getInputStream();

                // getContentLength returns -1 when the server sends no length, so progress is
                // published only when total is positive.
                int total = c.getContentLength();
                int len;
                int downloaded = 0;
                byte[] buffer = new byte[1024];

                while ((len = is.read(buffer)) != -1) {
                    downloaded += len;
                    fos.write(buffer, 0, len);
                    // The multiplication is done in long to avoid int overflow. For a
                    // 30,000,000-byte file at 25,000,000 bytes, 25,000,000 * 100 = 2,500,000,000
                    // exceeds Integer.MAX_VALUE, but as a long it gives 2,500,000,000 / 30,000,000
                    // = 83 percent.
                    if (total > 0) publishProgress("" + (int) (downloaded * 100L / total));
                }

                fos.flush();
                fos.close();
                is.close();

                File toInstall = new File(dir, "DownloadAPK.apk");
                Intent intent;
                Uri uri;

                // From Android N, a file URI cannot be handed to another app. A FileProvider
                // content URI with a read grant is used there, and its authority must match a
                // provider declared in the manifest. Older versions pass the file URI with the APK
                // MIME type.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(activity, "co.brivedex.shahrdareman.provider", toInstall);
                    intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                    intent.setData(uri);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    uri = Uri.fromFile(toInstall);
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                activity.startActivity(intent);

            } catch (Exception e) {
                // Any failure, whether a bad URL, an I/O error or no activity to handle the
                // intent, only sets failed.
                failed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // dismissDialog(0) closes the dialog from onCreateDialog, on success and on failure
            // alike.
            if (activity != null) activity.dismissDialog(0);
            if (failed) SnackbarHelper.showSnackbar(activity, progressBar, onErrorText);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            // values[0] is always the integer string built in doInBackground, so parseInt accepts
            // it.
            loadingDialog.setProgress(Integer.parseInt(values[0]));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // showDialog(0) calls onCreateDialog the first time this id is used. Later calls reuse
            // the same dialog.
            activity.showDialog(0);
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // The horizontal style shows the 0–100 value sent by onProgressUpdate. Back and outside
        // touches cannot cancel it, so it closes only through dismissDialog.
        loadingDialog = new ProgressDialog(activity);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        loadingDialog.setMessage("در حال دریافت از سرور \n لطفا کمی صبر کنید");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        while (loadingDialog.getProgress() != loadingDialog.getMax() && !loadingDialog.isShowing()) {
            try {
                Thread.sleep(1);
            } catch (InterruptedException ignored) {
                break;
            }
            loadingDialog.incrementProgressBy(1);
        }

        loadingDialog.setProgress(100);
        loadingDialog.show();
        return loadingDialog;
    }

    // ===========================================================
    // Animations & UI helpers
    // ===========================================================

    private void showLoginAnimation() {
        // Slides the splash image up and the login layout in, then makes the layout visible.
        // phoneText gets its touch-focus listener only once the form is shown.
        Animation down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        final Animation upIm = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_image);
        splashLayout.startAnimation(upIm);
        constraintLayout.startAnimation(down);
        constraintLayout.setVisibility(View.VISIBLE);
        setupTouchFocus(phoneText);
    }

    /**
     * The TextWatcher in SplashScreen_ViewBinding calls this on every change, so the button state
     * follows the current text.
     */
    protected void handleTextChange(CharSequence text) {
        if (isValidPhone(text)) enableSubmit();
        else disableSubmit();
    }

    private boolean isValidPhone(CharSequence s) {
        // Only length and prefix are checked. For example, "09123456789" passes, while
        // "9123456789" (10 characters) and "08123456789" (wrong prefix) fail.
        return s.length() == 11 && s.toString().startsWith("09");
    }

    private void disableSubmit() {
        submit.setEnabled(false);
        // The button is dimmed to 30% opacity as well as disabled.
        submit.setAlpha(0.3f);
    }

    private void enableSubmit() {
        submit.setEnabled(true);
        submit.setAlpha(1f);
    }

    private void showSubmitProgress() {
        phoneText.setEnabled(false);
        // INVISIBLE rather than GONE keeps the button's space in the layout while the submit
        // spinner shows.
        submit.setVisibility(View.INVISIBLE);
        progressBarSubmit.setVisibility(View.VISIBLE);
    }

    private void restoreInput() {
        phoneText.setEnabled(true);
        progressBarSubmit.setVisibility(View.GONE);
        submit.setVisibility(View.VISIBLE);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupTouchFocus(AppCompatEditText editText) {
        // Makes the field focusable on touch. Returning false lets normal touch handling, such as
        // cursor placement and the keyboard, go on.
        editText.setOnTouchListener((v, event) -> {
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
            return false;
        });
    }

    // ===========================================================
    // Lifecycle cleanup
    // ===========================================================

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the keyboard listener, drops the pending fallback so it cannot route a
        // destroyed activity, and cancels running requests.
        if (keyboardListener != null) keyboardListener.unregister();
        handler.removeCallbacksAndMessages(null);
        presenter.stop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets backPressed and finishes, and the event still goes on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPressed = true;
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
