/*
 * Shows a Persian date picker in a bottom sheet and, on submit, posts the chosen date as text on
 * the app's RxBus and closes. The content is inflated and bound inside onCreateDialog, not
 * onCreateView. The bottom-sheet behavior captured there is used in onStart to expand the sheet. A
 * change listener keeps the label in step with the picker, so the text that Submit sends matches
 * the picker.
 */
package co.brivedex.shahrdareman.Sheets;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.Models.profile.DateProfileModel;
import co.brivedex.shahrdareman.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ir.smartlab.persiandatepicker.PersianDatePicker;

public class CalenderView extends BottomSheetDialogFragment {
    PersianDatePicker persianDatePicker;
    TextView dateText;
    Button Submit;

    int ProgressKeepColor;
    private BottomSheetBehavior behavior;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // Inflated with no parent because setContentView below attaches it to the dialog.
        View view = View.inflate(getContext(), R.layout.layout_calender, null);
        unbinder = ButterKnife.bind(this, view);

        // Seeds the label with the picker's starting date, since the change listener fires only on
        // later changes; year 1402, month 5, day 9 reads 1402/5/9.
        dateText.setText(persianDatePicker.getDisplayPersianDate().getPersianYear() + "/" +
                persianDatePicker.getDisplayPersianDate().getPersianMonth() + "/" +
                persianDatePicker.getDisplayPersianDate().getPersianDay());

        persianDatePicker.setOnDateChangedListener((year, month, day) -> dateText.setText(year + "/" + month + "/" + day));
        dialog.setContentView(view);
        // Valid only after setContentView: the parent is then the sheet container that owns the
        // behavior.
        this.behavior = BottomSheetBehavior.from((View) view.getParent());

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onCreateDialog runs before onStart, so behavior is already set here.
        this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Reached through the binding's click listener on the submit button; the label it sends
     * mirrors the picker.
     */
    public void Submit() {

        App.getRxBus().send(new DateProfileModel(dateText.getText().toString()));
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
