/*
 * Binds HomeFragment's swipe layout, category list and slider views by id, and loads its two
 * strings from resources when constructed. unbind clears the three view fields.
 */
package co.brivedex.shahrdareman.features.fragments.home;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import co.brivedex.shahrdareman.R;

import com.glide.slider.library.SliderLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if an id is missing from the layout or has another type, so
        // the layout must contain all three views.
        target.Refresh = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
        target.rvCategory = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
        target.slider = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", SliderLayout.class);

        Context context = source.getContext();
        target.double_backpress = context.getResources().getString(R.string.double_backpres);
        target.strHome = context.getResources().getString(R.string.home);


    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind throws because target was already cleared; the two string fields are
        // never cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.Refresh = null;
        target.rvCategory = null;
        target.slider = null;
    }
}
