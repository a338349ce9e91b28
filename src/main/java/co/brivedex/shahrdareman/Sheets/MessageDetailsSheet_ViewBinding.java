/*
 * Looks up the title, date and description text views by id and stores them in the sheet's fields.
 * unbind nulls those fields and marks the binding spent. No click handlers are bound, so there are
 * no listeners to clear.
 */
package co.brivedex.shahrdareman.Sheets;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

public class MessageDetailsSheet_ViewBinding implements Unbinder {
    private MessageDetailsSheet target;

    public MessageDetailsSheet_ViewBinding(MessageDetailsSheet target, View source) {
        this.target = target;

        // Each lookup throws when the view is missing or is not an AppCompatTextView.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", AppCompatTextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        MessageDetailsSheet target = this.target;
        // Throws on a second unbind. BaseBottomSheet unbinds once, in onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.date = null;
        target.description = null;
    }
}
