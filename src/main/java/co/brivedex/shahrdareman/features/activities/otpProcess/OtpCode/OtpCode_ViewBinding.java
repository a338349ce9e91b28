/*
 * Wires OtpCode to its layout. It finds each view by id and assigns it to the activity's fields,
 * attaches a text watcher and click listeners that forward to the activity's methods, and copies a
 * colour and four strings from resources. unbind() reverses this by nulling the fields and
 * detaching each listener, and it may be called only once.
 */
package co.brivedex.shahrdareman.features.activities.otpProcess.OtpCode;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds views, click and text listeners, and resources onto OtpCode; unbind() undoes it.
 */
public class OtpCode_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    private OtpCode target;

    private View otpTextView;
    private TextWatcher otpTextWatcher;
    private View timerView;
    private View submitView;
    private View editPhoneView;

    public OtpCode_ViewBinding(final OtpCode target, View source) {
        this.target = target;

        View view;
        // Views bound with findRequiredViewAsType are plain fields; those bound with findRequiredView also get a listener, and
        // their View is kept so unbind() can remove it.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.otpTitle = Utils.findRequiredViewAsType(source, R.id.otpTitle, "field 'otpTitle'", AppCompatTextView.class);
        // findRequiredView fails at bind time if the id is absent from the layout, so the field is
        // never left null.
        view = Utils.findRequiredView(source, R.id.otpText, "field 'otpText' and method 'handleTextChange'");
        target.otpText = Utils.castView(view, R.id.otpText, "field 'otpText'", TextInputEditText.class);
        otpTextView = view;
        otpTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // Runs on each edit, so the submit button state follows the code length as the
                // user types or deletes.
                target.handleTextChange(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(otpTextWatcher);
        view = Utils.findRequiredView(source, R.id.timer, "field 'timer' and method 'timer'");
        target.timer = Utils.castView(view, R.id.timer, "field 'timer'", AppCompatTextView.class);
        timerView = view;
        // DebouncingOnClickListener drops a click that arrives right after one it has just
        // handled, so a quick double tap does not send two resend requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.timer();
            }
        });
        target.progressBarResendOtp = Utils.findRequiredViewAsType(source, R.id.progressBarResendOtp, "field 'progressBarResendOtp'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", AppCompatButton.class);
        submitView = view;
        // Forwards to submit, which fetches the instance id token before verifying.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        target.progressBarSubmit = Utils.findRequiredViewAsType(source, R.id.progressBarSubmit, "field 'progressBarSubmit'", ProgressBar.class);
        // editPhone has no field on the activity; it is bound only for its click, which calls
        // onBackPressed.
        view = Utils.findRequiredView(source, R.id.editPhone, "method 'onBackPressed'");
        editPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressed();
            }
        });
        // Colour and strings are read here, before initViews, so buildOtpHint can use them.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.yellowColor = ContextCompat.getColor(context, R.color.textColorSplashNumberText);
        target.otpCodeOne = res.getString(R.string.otpCodeOne);
        target.otpCodeTwo = res.getString(R.string.otpCodeTwo);
        target.resendCodeFinishText = res.getString(R.string.resendCodeFinish);
        target.onErrorText = res.getString(R.string.onError);
    }

    @Override
    public void unbind() {
        OtpCode target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to its views.
        target.scrollView = null;
        target.otpTitle = null;
        target.otpText = null;
        target.timer = null;
        target.progressBarResendOtp = null;
        target.submit = null;
        target.progressBarSubmit = null;

        ((TextView) otpTextView).removeTextChangedListener(otpTextWatcher);
        otpTextWatcher = null;
        otpTextView = null;
        timerView.setOnClickListener(null);
        timerView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        editPhoneView.setOnClickListener(null);
        editPhoneView = null;
    }
}
