/*
 * Collects a registration form and sends it through OtpRegisterPresenter, then reacts to the
 * presenter through the OtpRegisterView callbacks. Province, city, region and user group are
 * picked in bottom sheets. Their choices come back over the app's Rx bus and are stored as ids in
 * this activity's fields. The city and region sheets open only after the id of the level above
 * them is nonzero. The name field's text decides whether submit is enabled, and submit checks the
 * name and the rules checkbox before sending. setupViews reads the activity field set in
 * injectDependencies, so injectDependencies must run before initViews.
 */
package co.brivedex.shahrdareman.features.activities.otpProcess.OtpCodeWithRegister;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.BaseModel.CityBase;
import co.brivedex.shahrdareman.Models.BaseModel.ProvinceBase;
import co.brivedex.shahrdareman.Models.BaseModel.RegionBase;
import co.brivedex.shahrdareman.Models.BaseModel.UserGroupBase;
import co.brivedex.shahrdareman.Models.profile.Profile;
import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.Sheets.cityStateSheet.CityStateListSheet;
import co.brivedex.shahrdareman.Sheets.provinceSheet.ProvinceListSheet;
import co.brivedex.shahrdareman.Sheets.region.RegionListSheet;
import co.brivedex.shahrdareman.Sheets.userGroup.UserGroupListSheet;
import co.brivedex.shahrdareman.utils.navigation.Navigator;
import co.brivedex.shahrdareman.data.preferences.AppConfig;
import co.brivedex.shahrdareman.features.activities.BaseActivity.ActivityMarker;
import co.brivedex.shahrdareman.features.activities.BaseActivity.web.WebActivity;
import co.brivedex.shahrdareman.snackbar.SnackbarHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Retrofit;

/**
 * Registration form: name, province, city, referral code and user group,
 * submitted once the rules checkbox is ticked.
 */
public class OtpCodeWithRegister extends ActivityMarker implements OtpRegisterView {

    /**
     * Holds the chosen user-group id as a string for the request; submit clears and refills it
     * each time, so after a submit it has exactly one entry.
     */
    private final List<String> userGroupIds = new ArrayList<>();

    ScrollView scrollView;
    AppCompatEditText nameFamilyText;
    AppCompatEditText regentCodeText;
    CheckBox cbRolls;
    AppCompatButton submit;
    ProgressBar progressBarSubmit;

    // ── Selection fields ──
    TextView txtLoginState;
    TextView txtLoginCity;
    TextView txtLoginZone;
    TextView txtLoginUserGroup;
    TextView ZoneTitle;
    TextView usergropTitle;
    LinearLayout zoneLayout;
    LinearLayout usergropLayout;

    private OtpCodeWithRegister activity;
    ApiInterface apiInterface;
    Retrofit retrofit;
    AppConfig prefs;
    private OtpRegisterPresenter presenter;
    private net.yslibrary.android.keyboardvisibilityevent.Unregistrar keyboardWatcher;
    private io.reactivex.disposables.Disposable busSubscription;

    /**
     * Ids chosen in the sheets, with 0 meaning nothing chosen yet. city() and zone() test for 0
     * before opening their sheets, and each sheet's newInstance receives the current value.
     */
    private int stateId;
    private int cityId;
    private int zoneId;
    private int userGroupId;

    /**
     * Filled by OtpCodeWithRegister_ViewBinding from string resources; submit and showError show
     * them as snackbars.
     */
    String onErrorText;
    String nameFamilyError;
    String userGroupError;
    String checkRollsError;
    String StateError;
    String CityError;

    /**
     * Filled by the view binding from color resources.
     */
    int yellowColor;
    int whiteColor;
    int hintColor;

    /**
     * Dims the button to half opacity as well as disabling it, so the blocked state is visible;
     * enableSubmit restores both.
     */
    private void disableSubmit() {
        submit.setEnabled(false);
        submit.setAlpha(.5f);
    }

    private void enableSubmit() {
        submit.setEnabled(true);
        submit.setAlpha(1);
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    private void setupViews() {

        enableFocusOnTouch(nameFamilyText);
        enableFocusOnTouch(regentCodeText);

        // When the soft keyboard opens, this scrolls the form to the bottom. The returned
        // Unregistrar is kept so releasePresenter can stop the listener.
        keyboardWatcher = net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent.INSTANCE.registerEventListener(this, isOpen -> {
            if (isOpen) {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });

        // ── Bottom-sheet result listener ──────────────────────────────────
        busSubscription = App.getRxBus().toObservable().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(item -> {

            // Bus items are matched by type, so one subscription serves all four sheets, and items
            // of any other type change nothing. The id is stored for later sheets and for submit,
            // and the title goes into the matching TextView. Delivery is on the main thread. The
            // null checks skip the label once unbind has cleared the views.
            if (item instanceof ProvinceBase) {
                ProvinceBase province = (ProvinceBase) item;
                stateId = province.getId();
                if (txtLoginState != null) {
                    txtLoginState.setText(province.getTitle() + "");
                }
            }

            if (item instanceof CityBase) {
                CityBase city = (CityBase) item;
                cityId = city.getId();
                if (txtLoginCity != null) {
                    txtLoginCity.setText(city.getTitle() + "");
                }
            }

            if (item instanceof RegionBase) {
                RegionBase zone = (RegionBase) item;
                zoneId = zone.getId();
                if (txtLoginZone != null) {
                    txtLoginZone.setText(zone.getTitle() + "");
                }
            }

            if (item instanceof UserGroupBase) {
                UserGroupBase userGroup = (UserGroupBase) item;
                userGroupId = userGroup.getId();
                if (txtLoginUserGroup != null) {
                    txtLoginUserGroup.setText(userGroup.getTitle() + "");
                }
            }

        });

        // ── Rules checkbox link ───────────────────────────────────────────
        String url = activity.getResources().getString(R.string.this_link);
        // The this_link text is inserted into the rollsCheck format string, and the result is
        // wrapped in a SpannableString so part of it can be made clickable.
        String regText = activity.getResources().getString(R.string.rollsCheck, url);
        SpannableString spannable = new SpannableString(regText);
        // characters 3 to 17 of the text act as the link
        spannable.setSpan(
                new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint textPaint) {
                        super.updateDrawState(textPaint);
                        // Draws the linked range in the error red with an underline, on top of the
                        // default styling from super.
                        textPaint.setColor(activity.getResources().getColor(R.color.bg_red_error));
                        textPaint.setUnderlineText(true);
                    }

                    @Override
                    public void onClick(View widget) {
                        // Opens WebActivity with the rules title and URL taken from string
                        // resources.
                        Navigator.openActivity(activity, WebActivity.class, false,
                                activity.getResources().getString(R.string.rolls),
                                activity.getResources().getString(R.string.rollsUrl));
                    }
                }, 3, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps to the ClickableSpan; without it the span is drawn but
        // never fires. The transparent highlight removes the tint shown when the link is tapped.
        cbRolls.setMovementMethod(LinkMovementMethod.getInstance());
        cbRolls.setHighlightColor(Color.TRANSPARENT);
        cbRolls.setText(spannable);
    }

    private boolean isNameFilled() {
        // requireNonNull throws if the EditText returns a null Editable. An empty field has length
        // 0 and counts as not filled, while a name of only spaces counts as filled.
        return Objects.requireNonNull(nameFamilyText.getText()).length() > 0;
    }

    void state() {
        // The choice does not come back as a return value; it arrives through the Rx bus listener
        // set up in setupViews.
        ProvinceListSheet provinceSheet = ProvinceListSheet.newInstance(stateId);
        provinceSheet.show(getSupportFragmentManager(), provinceSheet.getTag());
    }

    void city() {
        // Does nothing until a province has set stateId, because the city sheet is built with that
        // province id; a tap before then is ignored.
        if (stateId != 0) {
            CityStateListSheet citySheet = CityStateListSheet.newInstance(cityId, stateId);
            citySheet.show(getSupportFragmentManager(), citySheet.getTag());
        }
    }

    void zone() {
        // Does nothing until a city has set cityId, because the region sheet is built with that
        // city id.
        if (cityId != 0) {
            RegionListSheet zoneSheet = RegionListSheet.newInstance(zoneId, cityId);
            zoneSheet.show(getSupportFragmentManager(), zoneSheet.getTag());
        }
    }

    void userGroup() {
        // Needs no earlier choice, so this sheet can be opened at any time.
        UserGroupListSheet userGroupSheet = UserGroupListSheet.newInstance(userGroupId, 13);
        userGroupSheet.show(getSupportFragmentManager(), userGroupSheet.getTag());
    }

    private void showLoading() {
        // Uses INVISIBLE rather than GONE so the button keeps its space in the layout while the
        // progress bar shows; showForm undoes this.
        scrollView.setEnabled(false);
        submit.setVisibility(View.INVISIBLE);
        progressBarSubmit.setVisibility(View.VISIBLE);
    }

    private void showForm() {
        scrollView.setEnabled(true);
        progressBarSubmit.setVisibility(View.GONE);
        submit.setVisibility(View.VISIBLE);
    }

    /**
     * The checks run in order. An empty name shows nameFamilyError on the scroll view. An unticked
     * rules box shows checkRollsError anchored on regentCodeText. Only when both pass is the
     * request sent. Province, city and user group are not checked here, so any left unchosen are
     * sent as 0.
     */
    void submit() {
        View view;
        String message;
        if (isNameFilled()) {
            if (cbRolls.isChecked()) {
                // Cleared first so repeated submits don't add up: choosing group 5 and submitting
                // twice still sends ["5"], and with no group chosen it sends ["0"].
                userGroupIds.clear();
                userGroupIds.add(String.valueOf(userGroupId));
                presenter.submitRegistration(
                        Objects.requireNonNull(nameFamilyText.getText()).toString(),
                        stateId,
                        cityId,
                        Objects.requireNonNull(regentCodeText.getText()).toString(),
                        userGroupIds);
                // Returns before the snackbar; from here the presenter reports the outcome through
                // the view callbacks.
                return;
            }
            view = regentCodeText;
            message = checkRollsError;
        } else {
            view = scrollView;
            message = nameFamilyError;
        }
        SnackbarHelper.showSnackbar(this, view, message);
    }

    /**
     * Called by the name field's TextWatcher on every change. It ignores the CharSequence and
     * reads the field again, so the button follows whether the name is empty.
     */
    protected void handleTextChange(CharSequence s) {
        if (isNameFilled()) {
            enableSubmit();
        } else {
            disableSubmit();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void enableFocusOnTouch(final AppCompatEditText editText) {
        // Makes the field focusable when it is touched. Returning false lets the EditText still
        // handle the touch itself.
        editText.setOnTouchListener((v, event) -> {
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
            return false;
        });
    }

    // ── Base activity hooks and OtpRegisterView callbacks ─────────────────
    @Override
    public void releasePresenter() {
        // Only keyboardWatcher is null-checked. busSubscription and presenter are used directly,
        // so this must run after injectDependencies and setupViews have set them. Disposing the
        // presenter stops a pending registration from calling back into this view.
        if (keyboardWatcher != null) {
            keyboardWatcher.unregister();
        }
        busSubscription.dispose();
        presenter.dispose();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_otp_code_with_register;
    }

    @Override
    public void injectDependencies() {
        // Window features must be requested before content is set, which ActivityMarker does after this.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With the no-title feature, this also hides the status bar on this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((App) getApplication()).getAppComponent().inject(this);
        // setupViews reads this field for resources and navigation, so it has to be set here,
        // before initViews runs.
        activity = this;
        presenter = new OtpRegisterPresenter(apiInterface, this);
        // requireNonNull makes the activity throw at once if it is started without extras; the
        // string that is read is not kept.
        Objects.requireNonNull(getIntent().getExtras()).getString("PhoneNumberTag");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setupViews();
    }

    @Override
    public void showProfile(Profile profile) {
        // A successful registration goes straight to the main screen; the Profile itself is not
        // read here.
        Navigator.openMain(this);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        showForm();
    }

    @Override
    public void showError(String message) {
        // Request failures show the generic onErrorText snackbar over the form.
        SnackbarHelper.showSnackbar(this, scrollView, onErrorText);
    }

    @Override
    public void showMessage(String message) {
        // Shows the server's user message, which the presenter passes in when the profile's
        // success is 0.
        SnackbarHelper.showSnackbar(this, scrollView, message);
    }

    @Override
    public void onBackPressed() {
        // The editPhone button in the view binding calls this, so it leaves the screen the same
        // way the back key does.
        super.onBackPressed();
    }
}
