/*
 * Wires ManageAddressActivity to its inflated layout. The constructor looks up each required view
 * by id, stores it in the activity's fields, hooks the add button to addAddress and loads the
 * title string, and unbind reverses this once. A missing view makes the constructor throw at bind
 * time, so the layout and the field list must change together.
 */
package co.brivedex.shahrdareman.features.activities.address.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

/**
 * Binds the toolbar, the address list, the add action and the title onto ManageAddressActivity.
 */
public class ManageAddressActivity_ViewBinding implements Unbinder {
    private ManageAddressActivity target;

    /**
     * Kept only so unbind can detach the click listener; the add view is not stored on the
     * activity.
     */
    private View addView;

    public ManageAddressActivity_ViewBinding(final ManageAddressActivity target, View source) {
        this.target = target;

        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        // The back arrow field is bound to the toolbar_menu id, not to an id named after the
        // field.
        target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_back'", ImageView.class);
        target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rvAddress, "field 'rvAddress'", RecyclerView.class);
        target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
        addView = Utils.findRequiredView(source, R.id.txtAddAddress, "method 'addAddress'");
        addView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addAddress();
            }
        });
        // A plain resource string rather than a view; unbind leaves it in place.
        target.strTitle = source.getContext().getResources().getString(R.string.manageAddress);
    }

    @Override
    public void unbind() {
        ManageAddressActivity target = this.target;
        // Binding is single-use: target is cleared first, so a second unbind throws instead of
        // touching stale views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_title = null;
        target.toolbar_back = null;
        target.rvAddress = null;
        target.layout_loading = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
