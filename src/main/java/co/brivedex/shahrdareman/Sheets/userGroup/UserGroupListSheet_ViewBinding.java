/*
 * Binds the sheet's views by id, wires the title click to inThis and fills the title and
 * search-hint strings; unbind reverses this. Each lookup is required, so a layout lacking any of
 * these ids makes the constructor throw. After unbind the sheet's view fields are null.
 */
package co.brivedex.shahrdareman.Sheets.userGroup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

public class UserGroupListSheet_ViewBinding implements Unbinder {
    private UserGroupListSheet target;

    private View viewInThis;

    @UiThread
    public UserGroupListSheet_ViewBinding(final UserGroupListSheet target, View source) {
        this.target = target;

        View view;
        target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // The title view is both a field and a click target, so it is looked up once and then cast
        // to TextView.
        view = Utils.findRequiredView(source, R.id.inThis, "field 'txtTitle' and method 'inThis'");
        target.txtTitle = Utils.castView(view, R.id.inThis, "field 'txtTitle'", TextView.class);
        viewInThis = view;
        // DebouncingOnClickListener ignores extra clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.inThis();
            }
        });

        // The title and search hint are filled here from resources, so setupViews can read them.
        Context context = source.getContext();
        target.strTitle = context.getResources().getString(R.string.userGroup);
        target.strHintSearch = context.getResources().getString(R.string.hintSearchUserGroup);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserGroupListSheet target = this.target;
        // A second unbind throws because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_loading = null;
        target.searchView = null;
        target.recycler = null;
        target.txtTitle = null;

        // Removing the listener stops the title view from keeping the sheet reachable through the
        // click handler.
        viewInThis.setOnClickListener(null);
        viewInThis = null;
    }
}
