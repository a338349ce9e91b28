/*
 * Connects the disabled payment gateway row's holder to its layout. The constructor finds the
 * title, logo image, logo container and radio button and stores them in the holder, and unbind
 * nulls the four fields again.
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

public class PaymentGateWayAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private PaymentGateWayAdapter.ContactViewHolder target;

  @UiThread
  public PaymentGateWayAdapter$ContactViewHolder_ViewBinding(final PaymentGateWayAdapter.ContactViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.layout_logo = Utils.findRequiredViewAsType(source, R.id.layout_logo, "field 'layout_logo'", RelativeLayout.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
  }


  @Override
  public void unbind() {
    PaymentGateWayAdapter.ContactViewHolder target = this.target;
    // Throws on a second unbind, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.img_logo = null;
    target.layout_logo = null;
    target.radioButton = null;
  }
}
