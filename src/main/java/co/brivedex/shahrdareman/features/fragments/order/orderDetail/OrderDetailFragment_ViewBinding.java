/*
 * Connects OrderDetailFragment to its inflated layout. The constructor resolves twenty-seven
 * required views into the fragment's fields, routes six of them to action methods through one
 * shared listener, and fills three string fields from resources. unbind detaches the listeners and
 * then clears every view field, and it can run only once.
 */
package co.brivedex.shahrdareman.features.fragments.order.orderDetail;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

/**
 * Binds the order detail views, its six actions (call, SMS, chat, pay, map, cancel) and the page
 * strings onto OrderDetailFragment.
 */
public class OrderDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind, so it doubles as the already-unbound flag.
     */
    private OrderDetailFragment target;

    /**
     * The order here does not affect dispatch, which compares views by identity; the array is what
     * unbind walks to remove the listeners.
     */
    private View[] clickViews;

    /**
     * Lookups run in order and the first missing id throws, so a partly bound fragment never gets
     * a listener.
     */
    public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
        this.target = target;

        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.rvSubServices = Utils.findRequiredViewAsType(source, R.id.rvSubServices, "field 'rvSubServices'", RecyclerView.class);
        target.txtPeygiri = Utils.findRequiredViewAsType(source, R.id.txtPeygiri, "field 'txtPeygiri'", TextView.class);
        target.txtDateOrder = Utils.findRequiredViewAsType(source, R.id.txtDateOrder, "field 'txtDateOrder'", TextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
        target.txtState = Utils.findRequiredViewAsType(source, R.id.txtState, "field 'txtState'", TextView.class);
        target.txtDescOrder = Utils.findRequiredViewAsType(source, R.id.txtDescOrder, "field 'txtDescOrder'", TextView.class);
        // The description names both the field and its click method, so a missing map view reports
        // both in the exception.
        target.txtOnMap = Utils.findRequiredViewAsType(source, R.id.txtOnMap, "field 'txtOnMap' and method 'map'", TextView.class);
        target.txtProviderName = Utils.findRequiredViewAsType(source, R.id.txtProviderName, "field 'txtProviderName'", TextView.class);
        target.txtProviderDesc = Utils.findRequiredViewAsType(source, R.id.txtProviderDesc, "field 'txtProviderDesc'", TextView.class);
        target.txtWorkerName = Utils.findRequiredViewAsType(source, R.id.txtWorkerName, "field 'txtWorkerName'", TextView.class);
        target.txtWorkerDesc = Utils.findRequiredViewAsType(source, R.id.txtWorkerDesc, "field 'txtWorkerDesc'", TextView.class);
        target.txtFactorTotalPrice = Utils.findRequiredViewAsType(source, R.id.txtFactorTotalPrice, "field 'txtFactorTotalPrice'", TextView.class);
        // The worker, provider and price sections are bound as CardView, so the layout must use
        // that class or the typed lookup fails.
        target.layoutWorker = Utils.findRequiredViewAsType(source, R.id.layoutWorker, "field 'layoutWorker'", CardView.class);
        target.layoutProvider = Utils.findRequiredViewAsType(source, R.id.layoutProvider, "field 'layoutProvider'", CardView.class);
        target.imgProvider = Utils.findRequiredViewAsType(source, R.id.imgProvider, "field 'imgProvider'", ImageView.class);
        target.imgWorker = Utils.findRequiredViewAsType(source, R.id.imgWorker, "field 'imgWorker'", ImageView.class);
        target.btnPayment = Utils.findRequiredViewAsType(source, R.id.btnPayment, "field 'btnPayment' and method 'goNext'", AppCompatButton.class);
        target.btnReject = Utils.findRequiredViewAsType(source, R.id.btnReject, "field 'btnReject' and method 'reject'", AppCompatButton.class);
        // The field Refresh maps to the swipeRefreshLayout id.
        target.Refresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
        target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layoutPrice, "field 'layoutPrice'", CardView.class);
        target.imgSms = Utils.findRequiredViewAsType(source, R.id.imgSms, "field 'imgSms' and method 'Sms'", ImageView.class);
        target.imgCall = Utils.findRequiredViewAsType(source, R.id.imgCall, "field 'imgCall' and method 'call'", ImageView.class);
        target.imgChat = Utils.findRequiredViewAsType(source, R.id.imgChat, "field 'imgChat' and method 'chat'", ImageView.class);
        target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", ConstraintLayout.class);

        // One debouncing listener serves all six actions and dispatches on the clicked view.
        clickViews = new View[]{target.imgCall, target.imgSms, target.imgChat, target.btnPayment, target.txtOnMap, target.btnReject};
        // The listener holds the final target and reads its fields at click time, not at bind
        // time.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each branch compares the clicked view to a field by reference. For example, a
                // tap on txtOnMap fails the first four tests and calls map.
                if (v == target.imgCall) target.call();
                else if (v == target.imgSms) target.Sms();
                else if (v == target.imgChat) target.chat();
                else if (v == target.btnPayment) target.goNext();
                else if (v == target.txtOnMap) target.map();
                else target.reject();
            }
        };
        // All six views share one listener instance. The final else is reached only by a view that
        // matches none of the first five, which in this array is btnReject alone.
        for (View view : clickViews) view.setOnClickListener(click);

        Resources res = source.getContext().getResources();
        // strPageTitle and strDetail both load R.string.orderDetail, so they hold the same text.
        target.strPageTitle = res.getString(R.string.orderDetail);
        target.strDetail = res.getString(R.string.orderDetail);
        target.strPayment = res.getString(R.string.payment);
    }

    @Override
    public void unbind() {
        OrderDetailFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Listeners are removed before the fields are cleared. doClick reads target's fields, and
        // once they are null no comparison would match and a click would fall through to reject.
        for (View view : clickViews) view.setOnClickListener(null);
        clickViews = null;

        // Only views are cleared; the three string fields keep their values.
        target.imgLogo = null;
        target.txtTitle = null;
        target.rvSubServices = null;
        target.txtPeygiri = null;
        target.txtDateOrder = null;
        target.txtAddress = null;
        target.txtState = null;
        target.txtDescOrder = null;
        target.txtOnMap = null;
        target.txtProviderName = null;
        target.txtProviderDesc = null;
        target.txtWorkerName = null;
        target.txtWorkerDesc = null;
        target.txtFactorTotalPrice = null;
        target.layoutWorker = null;
        target.layoutProvider = null;
        target.imgProvider = null;
        target.imgWorker = null;
        target.btnPayment = null;
        target.btnReject = null;
        target.Refresh = null;
        target.layoutPrice = null;
        target.imgSms = null;
        target.imgCall = null;
        target.imgChat = null;
        target.layout_loading = null;
        target.layoutBottom = null;
    }
}
