/*
 * Connects the enabled payment gateway row's holder to its layout. The constructor finds the
 * title, logo image, logo container and radio button in the row and stores them in the holder, and
 * unbind sets the four fields back to null.
 */
package co.brivedex.shahrdareman.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

public class PaymentGateWayAdapter$ContactCanReplyViewHolder_ViewBinding implements Unbinder {
  private PaymentGateWayAdapter.ContactCanReplyViewHolder target;

  @UiThread
  public PaymentGateWayAdapter$ContactCanReplyViewHolder_ViewBinding(final PaymentGateWayAdapter.ContactCanReplyViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw, quoting the field name.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.layout_logo = Utils.findRequiredViewAsType(source, R.id.layout_logo, "field 'layout_logo'", RelativeLayout.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
  }


  @Override
  public void unbind() {
    PaymentGateWayAdapter.ContactCanReplyViewHolder target = this.target;
    // Guards against a second unbind, which would find the target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.img_logo = null;
    target.layout_logo = null;
    target.radioButton = null;
  }
}
