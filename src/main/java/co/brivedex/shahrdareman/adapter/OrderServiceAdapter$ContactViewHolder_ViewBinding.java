/*
 * Connects a sub-service row's holder to its layout. The constructor finds the title and count
 * text views and the logo image, and resolves the txt color and the ic_check drawable for bind to
 * apply. unbind nulls only the three view fields.
 */
package co.brivedex.shahrdareman.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

public class OrderServiceAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private OrderServiceAdapter.ContactViewHolder target;

  @UiThread
  public OrderServiceAdapter$ContactViewHolder_ViewBinding(OrderServiceAdapter.ContactViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'title'", TextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txtCount, "field 'txtCount'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);

    Context context = source.getContext();
    // ContextCompat resolves these against the row's context once per holder, so bind reuses them
    // without further lookups.
    target.txtColor = ContextCompat.getColor(context, R.color.txt);
    target.ic_check = ContextCompat.getDrawable(context, R.drawable.ic_check);
  }


  @Override
  public void unbind() {
    OrderServiceAdapter.ContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws because the target is already cleared. txtColor and ic_check are not
    // reset.
    this.target = null;

    target.title = null;
    target.txtCount = null;
    target.imgLogo = null;
  }
}
