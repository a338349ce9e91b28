/*
 * Second booking step after the service list: the user picks "now" or a scheduled date and time,
 * an optional gender and a description, then moves on to the address step. The generated binding
 * class routes clicks to goNext, date, time and onRadioButtonClicked. Choices go into the shared
 * static MainActivity.sequenceModel: timeType is set as the time radio buttons change, and the
 * rest is set in submitSelection. Dates chosen elsewhere reach txtDate through the app's Rx bus,
 * and the subscription made in initViews must be disposed in releasePresenter.
 */
package co.brivedex.shahrdareman.features.fragments.selectTime;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.Models.profile.DateProfileModel;
import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.Sheets.CalenderViewNextDate;
import co.brivedex.shahrdareman.ui.base.BaseFragment;
import co.brivedex.shahrdareman.data.preferences.AppConfig;
import co.brivedex.shahrdareman.snackbar.SnackbarHelper;
import co.brivedex.shahrdareman.features.activities.mainActivity.MainActivity;
import co.brivedex.shahrdareman.features.fragments.selectAddress.SelectAddressFragment;

import ir.smartlab.persiandatepicker.PersianDatePicker;

import java.util.Calendar;
import java.util.Objects;

public class SelectTimeFragment extends BaseFragment {

    /**
     * The view binding fills these resource strings; strSelectTime is the toolbar title.
     */
    String strSelectTime, strTimeError, strSelectTimeError, strSelectTimeDateError;
    LinearLayout layoutSelectDate;
    RadioButton rbGender;
    RadioButton rbGenderWoman;
    RadioButton rbNow;
    RadioButton rbTime;
    LinearLayout layoutGender;
    EditText edtDesc;
    TextView txtTime;
    TextView txtDate;
    /**
     * Used only to read its display date, both for txtDate's starting text and for the "today"
     * check in time().
     */
    PersianDatePicker datePicker;
    private FragmentActivity activity;
    private int selectType;
    AppConfig appConfig;
    private io.reactivex.disposables.Disposable dates;


    @SuppressLint({"CheckResult", "SetTextI18n"})
    private void setupViews() {

        // The "int" argument comes from newInstance (the service's gender_important); a service that
        // asks for it (non-zero) shows the gender choice, and 0 hides it.
        if (getArguments() != null) {
            selectType = getArguments().getInt("int");
            if (selectType != 0) {
                layoutGender.setVisibility(View.VISIBLE);
            } else {
                layoutGender.setVisibility(View.GONE);
            }

        }


        datePicker = new PersianDatePicker(activity);

        // The bus subscription ends with this view (releasePresenter, before unbind).
        dates = App.getRxBus().toObservable().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Other event types on the shared bus are ignored, and the null check skips
                    // events once unbind has cleared txtDate.
                    if (o instanceof DateProfileModel) {
                        if (txtDate != null)
                            txtDate.setText(((DateProfileModel) o).getDate());
                    }
                });

        // The starting text is year/month/day with no zero padding, and time() rebuilds the same
        // string to tell whether the chosen date is still today.
        txtDate.setText(datePicker.getDisplayPersianDate().getPersianYear() + "/" + datePicker.getDisplayPersianDate().getPersianMonth() + "/" + datePicker.getDisplayPersianDate().getPersianDay());

    }

    /**
     * Runs only after goNext's checks pass. It copies the form into the shared sequenceModel and
     * opens the address step; timeType was already set by onRadioButtonClicked.
     */
    private void submitSelection() {

        MainActivity.sequenceModel.setDescription(edtDesc.getText().toString());

        // Gender codes: rbGender checked gives -1; otherwise rbGenderWoman checked gives 2 and
        // neither gives 1. A code is written even when layoutGender is hidden.
        if (!rbGender.isChecked()) {
            if (rbGenderWoman.isChecked())
                MainActivity.sequenceModel.setGender(2);
            else
                MainActivity.sequenceModel.setGender(1);
        } else {
            MainActivity.sequenceModel.setGender(-1);
        }

        // Date and time are stored as their displayed text, so with "now" chosen the time may be
        // empty.
        MainActivity.sequenceModel.setDate(txtDate.getText().toString());
        MainActivity.sequenceModel.setTime(txtTime.getText().toString());
        openFragment(new SelectAddressFragment());
    }

    private void openFragment(Fragment fragment) {
        // Any exception from pushFragment is swallowed, and the screen stays where it is.
        try {
            fragmentNavigation.pushFragment(fragment);
        } catch (Exception e) {
        }
    }

    /**
     * i is stored under the key "int", which setupViews reads back.
     */
    public static SelectTimeFragment newInstance(int i) {
        final SelectTimeFragment fragment = new SelectTimeFragment();
        final Bundle args = new Bundle();
        args.putInt("int", i);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_time;
    }

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        this.activity = (FragmentActivity) activity;
        return this.activity;
    }

    @Override
    public void injectDependencies() {
        App app = (App) Objects.requireNonNull(getActivity()).getApplication();
        app.getAppComponent().inject(this);
    }

    @Override
    public String getTitle() {
        return strSelectTime;
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public void initViews() {
        setupViews();
    }

    /**
     * Opens the next-date sheet. Its result is not read here; txtDate changes only through the bus
     * subscription in setupViews.
     */
    void date() {
        CalenderViewNextDate date = new CalenderViewNextDate();
        date.show(activity.getSupportFragmentManager(), date.getTag());
    }

    /**
     * Checks run in this order: no time mode chosen shows a snackbar, scheduled mode with an empty
     * time shows a toast, and anything else submits. With "now" chosen, txtTime is not checked.
     */
    void goNext() {
        if (!rbTime.isChecked() && !rbNow.isChecked())
            SnackbarHelper.showSnackbar(activity, txtDate, strSelectTimeDateError);
        else if (rbTime.isChecked() && txtTime.getText().toString().equals(""))
            Toast.makeText(activity, "" + strSelectTimeError, Toast.LENGTH_SHORT).show();
        else
            submitSelection();
    }

    public void onRadioButtonClicked(RadioButton radioButton) {
        boolean checked = radioButton.isChecked();
        // Only the two time-mode buttons are handled. timeType 1 means now and 0 means scheduled,
        // and only scheduled shows the date row.
        switch (radioButton.getId()) {
            case R.id.rbNow:
                if (checked) {
                    MainActivity.sequenceModel.setTimeType(1);
                    layoutSelectDate.setVisibility(View.GONE);
                }
                break;
            case R.id.rbTime:
                if (checked) {
                    MainActivity.sequenceModel.setTimeType(0);
                    layoutSelectDate.setVisibility(View.VISIBLE);

                }
                break;
        }
    }

    @Override
    public void releasePresenter() {
        dates.dispose();
    }

    /**
     * Shows a 24-hour time picker preset to the current hour and minute.
     */
    void time() {

        Calendar calendar = Calendar.getInstance();
        final int mHour = calendar.get(Calendar.HOUR_OF_DAY);
        final int mMinute = calendar.get(Calendar.MINUTE);

        TimePickerDialog.OnTimeSetListener myTimeListener = (view1, hourOfDay, minute) -> {
            //On Time Picked
            if (txtDate.getText().toString().equals(datePicker.getDisplayPersianDate().getPersianYear() + "/" + datePicker.getDisplayPersianDate().getPersianMonth() + "/" + datePicker.getDisplayPersianDate().getPersianDay())) {

                // A past time is refused only while txtDate still shows today. Example: at 14:30,
                // picking 14:20 shows strTimeError and leaves txtTime unchanged, while 15:05 is
                // written as "15:5" because minutes are not padded.
                if (hourOfDay > mHour) {
                    txtTime.setText(hourOfDay + ":" + minute);
                } else if (hourOfDay == mHour && minute >= mMinute) {
                    txtTime.setText(hourOfDay + ":" + minute);

                } else {
                    Toast.makeText(activity, "" + strTimeError, Toast.LENGTH_SHORT).show();
                }
            } else
                txtTime.setText(hourOfDay + ":" + minute);

        };
        TimePickerDialog dialog = new TimePickerDialog(activity, myTimeListener, mHour, mMinute, true);
        dialog.setTitle(activity.getResources().getString(R.string.selecTimeNext));
        // Both buttons use the dialog itself as listener, so TimePickerDialog's own handling
        // applies and the positive button delivers the time to myTimeListener.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getResources().getString(R.string.confirm), dialog);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getResources().getString(R.string.back), dialog);
        dialog.show();


    }

}
