/*
 * Connects an order row's holder to its layout. The constructor finds the six text views in the
 * row and reads five string resources into the holder through the row's context. unbind nulls the
 * view fields again.
 */
package co.brivedex.shahrdareman.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

public class OrderListAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.ContactViewHolder target;

  @UiThread
  public OrderListAdapter$ContactViewHolder_ViewBinding(OrderListAdapter.ContactViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, quoting the field
    // name in the message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtState = Utils.findRequiredViewAsType(source, R.id.txtState, "field 'txtState'", TextView.class);
    target.txtPeygiri = Utils.findRequiredViewAsType(source, R.id.txtPeygiri, "field 'txtPeygiri'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.txtDetail = Utils.findRequiredViewAsType(source, R.id.txtDetail, "field 'txtDetail'", TextView.class);

    // The strings come from the row view's context, so they follow that context's locale and
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.requestNumber = res.getString(R.string.requestNumber);
    target.requestDesc = res.getString(R.string.requestDesc);
    target.requestAddress = res.getString(R.string.requestAddress);
    // strReqName is filled from the descOrder string.
    target.strReqName = res.getString(R.string.descOrder);
    target.strFactorPrice = res.getString(R.string.factorPrice);
  }


  @Override
  public void unbind() {
    OrderListAdapter.ContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only the view fields are cleared below, and the resource strings keep their values. A second
    // unbind throws above.
    this.target = null;

    target.txtTitle = null;
    target.txtDate = null;
    target.txtState = null;
    target.txtPeygiri = null;
    target.txtAddress = null;
    target.txtDetail = null;
  }
}
