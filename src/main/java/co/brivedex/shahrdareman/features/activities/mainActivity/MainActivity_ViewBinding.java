/*
 * Binds the main layout's toolbar views to the activity and wires three debounced click handlers.
 * The toolbar menu button calls onbackClick, the basket button calls basket, and the search button
 * calls search. It also copies three string resources into the activity, which updateToolbar and
 * setupNavigation use. unbind clears the fields, detaches the listeners, and throws if called
 * twice.
 */
package co.brivedex.shahrdareman.features.activities.mainActivity;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;
    /**
     * The clicked views are kept here so unbind can detach their listeners.
     */
    private View toolbarMenuView;
    private View basketView;
    /**
     * The search button has no field on the activity, so this is the only reference unbind can use
     * to remove its listener.
     */
    private View searchView;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;


        View view;
        // The menu view is stored in imgBack and also given the onbackClick handler; castView
        // checks that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.toolbar_menu, "field 'imgBack' and method 'onbackClick'");
        target.imgBack = Utils.castView(view, R.id.toolbar_menu, "field 'imgBack'", ImageView.class);
        toolbarMenuView = view;
        // Debounced, so several taps in quick succession are not all delivered to onbackClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onbackClick();
            }

        });
        target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtToolbar'",
                TextView.class);
        target.toolbarLayout = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbarLayout'");
        // The divider is looked up by the layout ID view113 and is shown only in search mode.
        target.divider = Utils.findRequiredView(source, R.id.view113, "field 'divider'");
        target.layout_search = Utils.findRequiredViewAsType(source, R.id.layout_search,
                "field 'layout_search'", ConstraintLayout.class);

        view = Utils.findRequiredView(source, R.id.toolbar_basket, "field 'imgBasket' and method 'basket'");
        target.imgBasket = Utils.castView(view, R.id.toolbar_basket, "field 'imgBasket'", ImageView.class);
        basketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.basket();
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_search, "method 'search'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }

        });

        // Resources come from the inflated view's context; strNoHeader is compared against titles
        // to hide the toolbar.
        Resources res = source.getContext().getResources();
        target.strAppName = res.getString(R.string.app_name);
        target.strNoHeader = res.getString(R.string.noHeader);
        target.strHomeHeader = res.getString(R.string.home);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.txtToolbar = null;
        target.toolbarLayout = null;
        target.divider = null;
        target.layout_search = null;
        target.imgBasket = null;

        // Removing the listeners drops their references to the activity.
        toolbarMenuView.setOnClickListener(null);
        toolbarMenuView = null;
        basketView.setOnClickListener(null);
        basketView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
