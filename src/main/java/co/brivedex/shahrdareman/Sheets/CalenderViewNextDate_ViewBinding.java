/*
 * Connects a CalenderViewNextDate to its inflated layout. The constructor looks up the picker,
 * date label and submit button by id, writes them into the sheet's package-visible fields and
 * sends submit clicks to the sheet's Submit. unbind reverses this by nulling those fields and
 * removing the click listener, and it can run only once.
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

public class CalenderViewNextDate_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a second unbind is detected.
     */
    private CalenderViewNextDate target;

    /**
     * Kept only so unbind can take the listener off the button.
     */
    private View submitView;

    public CalenderViewNextDate_ViewBinding(CalenderViewNextDate target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent from the layout or the view has another
        // type.
        target.persianDatePicker = Utils.findRequiredViewAsType(source, R.id.persianDatePicker, "field 'persianDatePicker'", PersianDatePicker.class);
        target.dateText = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.submit, "field 'Submit' and method 'Submit'");
        target.Submit = Utils.castView(view, R.id.submit, "field 'Submit'", Button.class);
        submitView = view;
        // The debouncing listener drops a tap that arrives before the previous one has finished,
        // so a quick double tap calls Submit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Submit();
            }
        });
        // Fills ProgressKeepColor with colorPrimary resolved against the layout's context.
        target.ProgressKeepColor = ContextCompat.getColor(source.getContext(), R.color.colorPrimary);
    }

    @Override
    public void unbind() {
        CalenderViewNextDate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.persianDatePicker = null;
        target.dateText = null;
        target.Submit = null;

        // Removing the listener drops the button's reference to the sheet.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
