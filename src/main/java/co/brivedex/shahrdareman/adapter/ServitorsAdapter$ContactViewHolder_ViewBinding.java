/*
 * Fills a provider cell holder's image and name fields from item_servitor's views and clears them
 * on unbind; a second unbind throws. ButterKnife.bind in the holder's constructor finds this class
 * by the holder's class name.
 */
package co.brivedex.shahrdareman.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

/**
 * Binds the image and name of a provider cell.
 */
public class ServitorsAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private ServitorsAdapter.ContactViewHolder target;

  public ServitorsAdapter$ContactViewHolder_ViewBinding(ServitorsAdapter.ContactViewHolder target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws, with the quoted field name in the message.
    target.imgServitor = Utils.findRequiredViewAsType(source, R.id.imgServitor, "field 'imgServitor'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
  }

  @Override
  public void unbind() {
    ServitorsAdapter.ContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgServitor = null;
    target.txtName = null;
  }
}
