/*
 * Connects an order product row's holder to its layout. The constructor finds the title, count and
 * two price text views plus the logo image, and reads the count string from the row's resources.
 * unbind nulls the five view fields.
 */
package co.brivedex.shahrdareman.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

public class OrderProductAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private OrderProductAdapter$ContactViewHolder target;

  @UiThread
  public OrderProductAdapter$ContactViewHolder_ViewBinding(OrderProductAdapter$ContactViewHolder target,
      View source) {
    this.target = target;

    // The title field is read from the txt_title id, not from txtTitle as in the order rows.
    target.title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'title'", TextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txtCount, "field 'txtCount'", TextView.class);
    target.txtOldPrice = Utils.findRequiredViewAsType(source, R.id.txtOldPrice, "field 'txtOldPrice'", TextView.class);
    target.txtNewPrice = Utils.findRequiredViewAsType(source, R.id.txtNewPrice, "field 'txtNewPrice'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Resolved through the row view's context, so it follows that context's locale.
    target.strCount = res.getString(R.string.count);
  }


  @Override
  public void unbind() {
    OrderProductAdapter$ContactViewHolder target = this.target;
    // A second unbind throws here, since the first call cleared the target. strCount is left as it
    // was.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.txtCount = null;
    target.txtOldPrice = null;
    target.txtNewPrice = null;
    target.imgLogo = null;
  }
}
