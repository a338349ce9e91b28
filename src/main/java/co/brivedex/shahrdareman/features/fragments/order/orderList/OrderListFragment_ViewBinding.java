/*
 * Binds the order list fragment's layout to its fields. The constructor looks up each view by ID
 * in the inflated root and stores it, then loads the title string; unbind clears the views so the
 * fragment no longer holds them. An instance can be unbound only once, and its target reference is
 * what marks it as still bound.
 */
package co.brivedex.shahrdareman.features.fragments.order.orderList;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

import com.wang.avi.AVLoadingIndicatorView;

public class OrderListFragment_ViewBinding implements Unbinder {
    private OrderListFragment target;

    public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
        this.target = target;

        // findRequiredView and findRequiredViewAsType throw if an ID is absent or the view has
        // another type, naming the field in the message, so the layout and these fields must stay
        // in step.
        target.Refresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
        target.empty_title2 = Utils.findRequiredViewAsType(source, R.id.empty_view_title2, "field 'empty_title2'", TextView.class);
        target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
        target.empty_btn = Utils.findRequiredViewAsType(source, R.id.empty_view_btn, "field 'empty_btn'", Button.class);
        target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rvOrders, "field 'rvOrders'", RecyclerView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.rvStatus = Utils.findRequiredViewAsType(source, R.id.rvStatus, "field 'rvStatus'", RecyclerView.class);
        target.LoadingMore = Utils.findRequiredViewAsType(source, R.id.Loadingeex, "field 'LoadingMore'", AVLoadingIndicatorView.class);

        // Resources come from the root view's context; strOrder is set here and is not reset by
        // unbind.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.strOrder = res.getString(R.string.orders);
    }

    @Override
    public void unbind() {
        OrderListFragment target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.Refresh = null;
        target.empty_view = null;
        target.empty_title1 = null;
        target.empty_title2 = null;
        target.empty_image = null;
        target.empty_btn = null;
        target.rvOrders = null;
        target.nestedScrollView = null;
        target.rvStatus = null;
        target.LoadingMore = null;

    }
}
