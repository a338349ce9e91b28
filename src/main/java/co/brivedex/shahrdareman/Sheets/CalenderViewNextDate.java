/*
 * Builds and binds its picker content inside onCreateDialog, then keeps the bottom-sheet behavior
 * so onStart can expand the sheet. Picker and label start on the date held in persianDate and stay
 * in step through a change listener. Submit compares the picker's own date with a fresh today. It
 * then either shows the changeDate string as a toast and stays open, or posts the label text on
 * the RxBus and dismisses.
 */
package co.brivedex.shahrdareman.Sheets;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.Models.profile.DateProfileModel;
import co.brivedex.shahrdareman.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ir.smartlab.persiandatepicker.PersianDatePicker;
import ir.smartlab.persiandatepicker.util.PersianCalendar;

import java.util.Calendar;

/**
 * Date sheet that only accepts a date after today. It opens on tomorrow and rejects today or
 * any earlier date.
 */
public class CalenderViewNextDate extends BottomSheetDialogFragment {
    PersianDatePicker persianDatePicker;
    TextView dateText;
    Button Submit;
    int ProgressKeepColor;
    /**
     * Holds the starting date; it is rebuilt whenever onCreateDialog runs.
     */
    private PersianCalendar persianDate;
    private BottomSheetBehavior behavior;
    private Unbinder unbinder;

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        View view = View.inflate(getContext(), R.layout.layout_calender, null);
        unbinder = ButterKnife.bind(this, view);


        // Starts from today each time the dialog is created.
        persianDate = new PersianCalendar();

        // the picker starts one day after today
        persianDate.add(Calendar.DAY_OF_MONTH, 1);

        // Must come before the label is filled, because the label reads its date back from the
        // picker.
        persianDatePicker.setDisplayPersianDate(persianDate);
        dateText.setText(persianDatePicker.getDisplayPersianDate().getPersianYear() + "/" +
                persianDatePicker.getDisplayPersianDate().getPersianMonth() + "/" +
                persianDatePicker.getDisplayPersianDate().getPersianDay());

        // Keeps the label on the picker's date; that label text is what Submit sends.
        persianDatePicker.setOnDateChangedListener((year, month, day) -> dateText.setText(year + "/" + month + "/" + day));
        dialog.setContentView(view);
        this.behavior = BottomSheetBehavior.from((View) view.getParent());

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public void Submit() {
        // Made at submit time, so a sheet left open past midnight is compared against the new day.
        PersianCalendar today = new PersianCalendar();

        // Today and every earlier date (of any month or year) are refused.
        PersianCalendar picked = persianDatePicker.getDisplayPersianDate();
        // Packs each date into one number, year*10000 + month*100 + day, which orders dates
        // correctly because month and day stay below 100. With today 1402/5/9 = 14020509, a pick
        // of 1402/5/10 = 14020510 passes, while 1402/5/9 is equal and is refused.
        if (picked.getPersianYear() * 10000 + picked.getPersianMonth() * 100 + picked.getPersianDay() <= today.getPersianYear() * 10000 + today.getPersianMonth() * 100 + today.getPersianDay())
            Toast.makeText(getContext(), "" + getResources().getString(R.string.changeDate), Toast.LENGTH_SHORT).show();
        else {
            // Only a date strictly after today gets here.
            App.getRxBus().send(new DateProfileModel(dateText.getText().toString()));
            dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
