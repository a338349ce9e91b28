/*
 * Finds the address row's background layout, radio button, title and edit and delete icons in an
 * inflated item view and stores them on a SelectAddressAdapter.ContactViewHolder, together with
 * the disabled-address text color read from the view's resources.
 */
package co.brivedex.shahrdareman.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

public class SelectAddressAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private SelectAddressAdapter.ContactViewHolder target;

  public SelectAddressAdapter$ContactViewHolder_ViewBinding(SelectAddressAdapter.ContactViewHolder target,
      View source) {
    this.target = target;

    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layoutBg, "field 'layoutBg'", ConstraintLayout.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'title'", TextView.class);
    target.img_edit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'img_edit'", ImageView.class);
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", ImageView.class);

    Context context = source.getContext();
    // The color is resolved once per holder through the view's context; unbind clears only the
    // view references and leaves this int in place.
    target.colorDisableAddress = ContextCompat.getColor(context, R.color.txtDisableAddress);
  }

  @Override
  public void unbind() {
    SelectAddressAdapter.ContactViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBg = null;
    target.radioButton = null;
    target.title = null;
    target.img_edit = null;
    target.img_delete = null;
  }
}
