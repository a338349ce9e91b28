/*
 * Connects a ProvinceListSheet to its inflated layout. The constructor finds each required view by
 * id, assigns the sheet's fields, wires the title click to inThis and reads the two strings from
 * the layout's resources. unbind undoes all of this and may be called only once.
 */
package co.brivedex.shahrdareman.Sheets.provinceSheet;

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

public class ProvinceListSheet_ViewBinding implements Unbinder {
    private ProvinceListSheet target;

    private View inThisView;

    @UiThread
    public ProvinceListSheet_ViewBinding(final ProvinceListSheet target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type, naming
        // the field in the message.
        target.layout_loading = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'",
                ConstraintLayout.class);
        target.searchView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'",
                SearchView.class);
        target.recycler = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'",
                RecyclerView.class);
        // One view backs both the txtTitle field and the click handler, so it is kept in
        // inThisView for unbind to detach.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.inThis, "field 'txtTitle' and method 'inThis'");
        target.txtTitle = butterknife.internal.Utils.castView(view, R.id.inThis, "field 'txtTitle'",
                TextView.class);
        inThisView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View v) {
                target.inThis();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        target.strTitle = res.getString(R.string.State);
        target.strHintSearch = res.getString(R.string.hintSearchState);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProvinceListSheet target = this.target;
        // A second unbind throws, because the target has already been set to null.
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
