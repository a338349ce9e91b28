package co.brivedex.shahrdareman.features.activities.mainActivity;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.c.b_2;
import butterknife.c.c_2;

import co.brivedex.shahrdareman.R;

/**
 * Binds MainActivity's toolbar views, its click handlers and its string resources.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;
    private View toolbarMenuView;
    private View basketView;
    private View searchView;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;


        View view;
        // The toolbar_menu view is bound to both the imgBack field and onbackClick; the click
        // calls onbackClick whatever the mode.
        view = c_2.a(source, R.id.toolbar_menu, "field 'imgBack' and method 'onbackClick'");
        target.imgBack = c_2.a(view, R.id.toolbar_menu, "field 'imgBack'", ImageView.class);
        toolbarMenuView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onbackClick();
            }

        });
        target.txtToolbar = c_2.b(source, R.id.toolbar_title, "field 'txtToolbar'",
                TextView.class);
        target.toolbarLayout = c_2.a(source, R.id.toolbar, "field 'toolbarLayout'");
        // The divider field depends on the id view113; renaming the id breaks this lookup.
        target.divider = c_2.a(source, R.id.view113, "field 'divider'");
        target.layout_search = c_2.b(source, R.id.layout_search,
                "field 'layout_search'", ConstraintLayout.class);

        view = c_2.a(source, R.id.toolbar_basket, "field 'imgBasket' and method 'basket'");
        target.imgBasket = c_2.a(view, R.id.toolbar_basket, "field 'imgBasket'", ImageView.class);
        basketView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.basket();
            }
        });
        // Only a click handler is bound here; the activity has no field for this view.
        view = c_2.a(source, R.id.toolbar_search, "method 'search'");
        searchView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.search();
            }

        });

        // The strings are resolved once at bind time, so updateToolbar compares against the text
        // of the current locale.
        Resources res = source.getContext().getResources();
        target.strAppName = res.getString(R.string.app_name);
        target.strNoHeader = res.getString(R.string.noHeader);
        target.strHomeHeader = res.getString(R.string.home);
    }

    /**
     * May be called only once. The click listeners are removed so the views stop calling the
     * activity.
     */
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

        toolbarMenuView.setOnClickListener(null);
        toolbarMenuView = null;
        basketView.setOnClickListener(null);
        basketView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
