/*
 * Wires a CalenderView to the views of its inflated layout. The constructor writes the picker,
 * label and submit button into the sheet's fields, attaches a click handler that calls Submit and
 * resolves a color value. unbind clears the same fields and the handler, and throws if called
 * again.
 */
package co.brivedex.shahrdareman.Sheets;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

import ir.smartlab.persiandatepicker.PersianDatePicker;

public class CalenderView_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind; a null here marks the binding as spent.
     */
    private CalenderView target;

    /**
     * Retained so unbind can later strip the click listener from the submit button.
     */
    private View submitView;

    public CalenderView_ViewBinding(CalenderView target, View source) {
        this.target = target;

        // Throws when the view is missing or is not a PersianDatePicker, so a layout without it
        // fails at bind time.
        target.persianDatePicker = Utils.findRequiredViewAsType(source, R.id.persianDatePicker, "field 'persianDatePicker'", PersianDatePicker.class);
        target.dateText = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.submit, "field 'Submit' and method 'Submit'");
        // The same view is looked up once and cast, so the Submit field and the click target are
        // one button.
        target.Submit = Utils.castView(view, R.id.submit, "field 'Submit'", Button.class);
        submitView = view;
        // Debounced, so two taps in quick succession result in a single Submit call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Submit();
            }
        });
        // Stores colorPrimary as a resolved int in ProgressKeepColor.
        target.ProgressKeepColor = ContextCompat.getColor(source.getContext(), R.color.colorPrimary);
    }

    @Override
    public void unbind() {
        CalenderView target = this.target;
        // Guards against a second unbind. CalenderView calls unbind once, from onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.persianDatePicker = null;
        target.dateText = null;
        target.Submit = null;

        // Unhooks the listener so the button stops holding the sheet.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
