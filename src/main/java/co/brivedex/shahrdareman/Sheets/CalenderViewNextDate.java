package co.brivedex.shahrdareman.Sheets;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.Models.profile.DateProfileModel;
import co.brivedex.shahrdareman.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ir.smartlab.persiandatepicker.PersianDatePicker;
import ir.smartlab.persiandatepicker.d.a_2;

/**
 * Date sheet that only accepts a date after today. It opens on tomorrow and rejects today or
 * earlier within the current month.
 */
public class CalenderViewNextDate extends BottomSheetDialogFragment {
    PersianDatePicker persianDatePicker;
    TextView dateText;
    Button Submit;
    int ProgressKeepColor;
    private a_2 persianDate;
    private BottomSheetBehavior behavior;

    @Override
    public int D0() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        View view = View.inflate(z(), R.layout.layout_calender, null);
        ButterKnife.bind((Object) this, view);


        // Keeps any date already held, so creating the dialog again starts from the stored value
        // plus one more day.
        if (persianDate == null) {
            persianDate = new a_2();
        }

        // the picker starts one day after today
        persianDate.a(persianDate.c(), persianDate.b(), persianDate.a() + 1);

        persianDatePicker.setDisplayPersianDate(persianDate);
        dateText.setText(persianDatePicker.getDisplayPersianDate().c() + "/" +
                persianDatePicker.getDisplayPersianDate().b() + "/" +
                persianDatePicker.getDisplayPersianDate().a());

        persianDatePicker.setOnDateChangedListener((year, month, day) -> dateText.setText(year + "/" + month + "/" + day));
        dialog.setContentView(view);
        // Valid only after setContentView has given the view a parent.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        this.behavior = behavior;

        return dialog;
    }

    @Override
    public void j0() {
        super.j0();
        // Depends on onCreateDialog having set behavior first.
        this.behavior.e(3);
    }

    @Override
    public void d0() {
        super.d0();

    }

    public void Submit() {
        a_2 today = new a_2();

        // This check only compares against today when the year and month match. A date in an
        // earlier month or year passes and gets posted.
        if (persianDatePicker.getDisplayPersianDate().c() == today.c() && persianDatePicker.getDisplayPersianDate().b() == today.b() && persianDatePicker.getDisplayPersianDate().a() <= today.a())
            Toast.makeText(z(), "" + L().getString(R.string.changeDate), Toast.LENGTH_SHORT).show();
        else {
            App.getEventBus().post(new DateProfileModel(dateText.getText().toString()));
            A0();
        }
    }

    @Override
    public void f0() {
        super.f0();
    }
}
