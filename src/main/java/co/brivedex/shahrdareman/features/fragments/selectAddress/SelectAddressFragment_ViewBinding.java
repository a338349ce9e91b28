/*
 * Binds the address list and the loading layer onto SelectAddressFragment, sends taps on
 * txtAddAddress to addAddress and taps on btn to goNext through debounced listeners, and reads the
 * title and prompt strings. unbind clears the views and listeners, and a second call throws.
 */
package co.brivedex.shahrdareman.features.fragments.selectAddress;

import android.content.res.Resources;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

/**
 * Binds the address list, the add and next actions and the strings onto SelectAddressFragment.
 */
public class SelectAddressFragment_ViewBinding implements Unbinder {
    private SelectAddressFragment target;

    /**
     * The clickable views are kept only here, so unbind can remove their listeners.
     */
    private View addView;

    private View nextView;

    public SelectAddressFragment_ViewBinding(final SelectAddressFragment target, View source) {
        this.target = target;

        // Throws, naming the field, if the layout lacks the id or the view has another type.
        target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rvAddress, "field 'rvAddress'", RecyclerView.class);
        target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
        addView = Utils.findRequiredView(source, R.id.txtAddAddress, "method 'addAddress'");
        addView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addAddress();
            }
        });
        // btn is the Next button; goNext either checks the choice or moves on.
        nextView = Utils.findRequiredView(source, R.id.btn, "method 'goNext'");
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goNext();
            }
        });

        // Strings are read once at bind time; unbind leaves them, since they hold no view.
        Resources res = source.getContext().getResources();
        target.strTitle = res.getString(R.string.selectAddress);
        target.strAddAddressFirst = res.getString(R.string.addAddressFirst);
    }

    @Override
    public void unbind() {
        SelectAddressFragment target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAddress = null;
        target.layout_loading = null;
        addView.setOnClickListener(null);
        addView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
