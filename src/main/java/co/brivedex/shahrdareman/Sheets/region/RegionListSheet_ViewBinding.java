/*
 * Connects a RegionListSheet to its inflated layout. The constructor looks up each required view
 * by id, fills the sheet's fields, routes the title click to inThis and loads the two strings from
 * resources. unbind clears these references and the listener, and may run only once.
 */
package co.brivedex.shahrdareman.Sheets.region;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import co.brivedex.shahrdareman.R;

public class RegionListSheet_ViewBinding implements Unbinder {
    private RegionListSheet target;

    private View inThisView;

    @UiThread
    public RegionListSheet_ViewBinding(final RegionListSheet target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the view is absent or has an unexpected type, naming the
        // field in the message.
        target.layout_loading = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'",
                ConstraintLayout.class);
        target.searchView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'",
                SearchView.class);
        target.recycler = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'",
                RecyclerView.class);
        // The same view fills txtTitle and receives the click, so it is kept in inThisView for
        // unbind to detach.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.inThis, "field 'txtTitle' and method 'inThis'");
        target.txtTitle = butterknife.internal.Utils.castView(view, R.id.inThis, "field 'txtTitle'",
                TextView.class);
        inThisView = view;
        // The debouncing listener ignores rapid repeat clicks.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View v) {
                target.inThis();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        target.strTitle = res.getString(R.string.region);
        target.strHintSearch = res.getString(R.string.hintSearchRegion);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegionListSheet target = this.target;
        // Calling unbind twice throws, because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_loading = null;
        target.searchView = null;
        target.recycler = null;
        target.txtTitle = null;

        inThisView.setOnClickListener(null);
        inThisView = null;
    }
}
