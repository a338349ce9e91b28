/*
 * Links a NeedUpdateSheet to its layout. The title view is stored in the sheet, and the cancel and
 * update buttons get click listeners that call the sheet's cancel and Update. The button views are
 * kept only so unbind can remove those listeners. unbind also nulls the title and the target, so
 * it cannot run twice.
 */
package co.brivedex.shahrdareman.Sheets;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

public class NeedUpdateSheet_ViewBinding implements Unbinder {
    private NeedUpdateSheet target;

    private View cancelView;
    private View updateView;

    public NeedUpdateSheet_ViewBinding(NeedUpdateSheet target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        View view;
        // The cancel button is bound only for its click, so no field on the sheet receives it.
        view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
        cancelView = view;
        // Debounced so a tap landing right after another is dropped, keeping cancel from running
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.update, "method 'Update'");
        updateView = view;
        // Same debouncing for Update, so a double tap cannot start two permission requests or
        // store launches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Update();
            }
        });
    }

    @Override
    public void unbind() {
        NeedUpdateSheet target = this.target;
        // Calling unbind twice throws. The sheet calls it once, in onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        updateView.setOnClickListener(null);
        updateView = null;
    }
}
