/*
 * Connects OtpCodeWithRegister to its layout. The constructor looks up the required views by id
 * and stores them in the activity's fields. It wires listeners that pass clicks and name edits to
 * the activity's state, city, zone, userGroup, submit, onBackPressed and handleTextChange methods,
 * and it loads colors and error strings into activity fields. Views with listeners are also kept
 * here so unbind can detach them. unbind nulls the activity's view fields and may be called only
 * once.
 */
package co.brivedex.shahrdareman.features.activities.otpProcess.OtpCodeWithRegister;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

public class OtpCodeWithRegister_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private OtpCodeWithRegister target;

    /**
     * These view and watcher references are kept only for unbind, so listeners are removed from
     * the exact views they were added to.
     */
    private View nameFamilyView;

    private TextWatcher nameFamilyWatcher;

    private View submitView;

    private View stateView;

    private View cityView;

    private View zoneView;

    private View userGroupView;

    private View editPhoneView;

    public OtpCodeWithRegister_ViewBinding(OtpCodeWithRegister target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field through the description string.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // Looked up once as a plain View so the same object can be cast into the field and also
        // receive the TextWatcher.
        View nameFamilyText = Utils.findRequiredView(source, R.id.nameFamilyText, "field 'nameFamilyText' and method 'handleTextChange'");
        target.nameFamilyText = Utils.castView(nameFamilyText, R.id.nameFamilyText, "field 'nameFamilyText'", AppCompatEditText.class);
        nameFamilyView = nameFamilyText;
        nameFamilyWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // Only onTextChanged forwards. Every edit to the name, including a setText from
                // code, re-checks the submit button.
                target.handleTextChange(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) nameFamilyText).addTextChangedListener(nameFamilyWatcher);
        target.regentCodeText = Utils.findRequiredViewAsType(source, R.id.regentCodeText, "field 'regentCodeText'", AppCompatEditText.class);
        target.cbRolls = Utils.findRequiredViewAsType(source, R.id.cbRolls, "field 'cbRolls'", CheckBox.class);
        View submit = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
        target.submit = Utils.castView(submit, R.id.submit, "field 'submit'", AppCompatButton.class);
        submitView = submit;
        // Debouncing drops rapid repeat taps, so a quick double tap does not call submit twice.
        submit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        target.progressBarSubmit = Utils.findRequiredViewAsType(source, R.id.progressBarSubmit, "field 'progressBarSubmit'", ProgressBar.class);
        // The state TextView is also its own click target; city, zone and user group follow the
        // same pattern below.
        View state = Utils.findRequiredView(source, R.id.txtLoginState, "field 'txtLoginState' and method 'state'");
        target.txtLoginState = Utils.castView(state, R.id.txtLoginState, "field 'txtLoginState'", TextView.class);
        stateView = state;
        state.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.state();
            }
        });
        View city = Utils.findRequiredView(source, R.id.txtLoginCity, "field 'txtLoginCity' and method 'city'");
        target.txtLoginCity = Utils.castView(city, R.id.txtLoginCity, "field 'txtLoginCity'", TextView.class);
        cityView = city;
        city.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.city();
            }
        });
        View zone = Utils.findRequiredView(source, R.id.txtLoginZone, "field 'txtLoginZone' and method 'zone'");
        target.txtLoginZone = Utils.castView(zone, R.id.txtLoginZone, "field 'txtLoginZone'", TextView.class);
        zoneView = zone;
        zone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.zone();
            }
        });
        View userGroup = Utils.findRequiredView(source, R.id.txtLoginUserGroup, "field 'txtLoginUserGroup' and method 'userGroup'");
        target.txtLoginUserGroup = Utils.castView(userGroup, R.id.txtLoginUserGroup, "field 'txtLoginUserGroup'", TextView.class);
        userGroupView = userGroup;
        userGroup.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userGroup();
            }
        });
        target.ZoneTitle = Utils.findRequiredViewAsType(source, R.id.ZoneTitle, "field 'ZoneTitle'", TextView.class);
        target.usergropTitle = Utils.findRequiredViewAsType(source, R.id.usergropTitle, "field 'usergropTitle'", TextView.class);
        target.zoneLayout = Utils.findRequiredViewAsType(source, R.id.zoneLayout, "field 'zoneLayout'", LinearLayout.class);
        target.usergropLayout = Utils.findRequiredViewAsType(source, R.id.usergropLayout, "field 'usergropLayout'", LinearLayout.class);
        // editPhone is not stored in the activity. It only gets a click listener that calls
        // onBackPressed.
        View editPhone = Utils.findRequiredView(source, R.id.editPhone, "method 'onBackPressed'");
        editPhoneView = editPhone;
        editPhone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressed();
            }
        });

        // Colors go through ContextCompat so they resolve against the view's context and its
        // theme.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.yellowColor = ContextCompat.getColor(context, R.color.textColorSplashText);
        target.whiteColor = ContextCompat.getColor(context, R.color.white);
        target.hintColor = ContextCompat.getColor(context, R.color.rippleColorSplashButton);
        target.checkRollsError = res.getString(R.string.checkRollsError);
        target.onErrorText = res.getString(R.string.onError);
        target.nameFamilyError = res.getString(R.string.nameFamilyError);
        target.userGroupError = res.getString(R.string.userGroupError);
        target.StateError = res.getString(R.string.StateError);
        target.CityError = res.getString(R.string.CityError);
    }

    @Override
    public void unbind() {
        OtpCodeWithRegister target = this.target;
        // A second unbind throws here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.nameFamilyText = null;
        target.regentCodeText = null;
        target.cbRolls = null;
        target.submit = null;
        target.progressBarSubmit = null;
        target.txtLoginState = null;
        target.txtLoginCity = null;
        target.txtLoginZone = null;
        target.txtLoginUserGroup = null;
        target.ZoneTitle = null;
        target.usergropTitle = null;
        target.zoneLayout = null;
        target.usergropLayout = null;

        ((TextView) nameFamilyView).removeTextChangedListener(nameFamilyWatcher);
        nameFamilyWatcher = null;
        nameFamilyView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        stateView.setOnClickListener(null);
        stateView = null;
        cityView.setOnClickListener(null);
        cityView = null;
        zoneView.setOnClickListener(null);
        zoneView = null;
        userGroupView.setOnClickListener(null);
        userGroupView = null;
        editPhoneView.setOnClickListener(null);
        editPhoneView = null;
    }
}
