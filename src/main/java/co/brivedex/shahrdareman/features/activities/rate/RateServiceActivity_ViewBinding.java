/*
 * Attaches RateServiceActivity to its layout. Each required view id is resolved into the
 * activity's package-visible fields, the submit button is routed to submit through a debouncing
 * listener, and the rateService string becomes strTitle. unbind clears the view fields and the
 * listener, and it can run only once.
 */
package co.brivedex.shahrdareman.features.activities.rate;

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
 * Binds the toolbar, the criteria list, the submit action and the title onto RateServiceActivity.
 */
public class RateServiceActivity_ViewBinding implements Unbinder {
    private RateServiceActivity target;

    /**
     * Held only to remove the listener in unbind; the activity itself never sees the submit
     * button.
     */
    private View submitView;

    public RateServiceActivity_ViewBinding(final RateServiceActivity target, View source) {
        this.target = target;

        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        // toolbar_back is looked up by the toolbar_menu id.
        target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_back'", ImageView.class);
        target.rvRate = Utils.findRequiredViewAsType(source, R.id.rvRate, "field 'rvRate'", RecyclerView.class);
        // Every lookup is required: if the layout lacks an id, binding throws with the quoted
        // description in its message.
        target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
        submitView = Utils.findRequiredView(source, R.id.btnSubmit, "method 'submit'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit();
            }
        });
        target.strTitle = source.getContext().getResources().getString(R.string.rateService);
    }

    @Override
    public void unbind() {
        RateServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any repeated unbind call fail on the check
        // above.
        this.target = null;

        target.toolbar_title = null;
        target.toolbar_back = null;
        target.rvRate = null;
        target.layout_loading = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
