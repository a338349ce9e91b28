/*
 * Fills a service row holder's cover, title, plus, count and minus fields from item_service's
 * views, and clears all five on unbind. ButterKnife.bind in the holder's constructor finds this
 * class through the holder's class name.
 */
package co.brivedex.shahrdareman.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

/**
 * Binds the cover, title and the +/- count of a service row.
 */
public class ServicesAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private ServicesAdapter.ContactViewHolder target;

  public ServicesAdapter$ContactViewHolder_ViewBinding(ServicesAdapter.ContactViewHolder target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws here, with the quoted field name in the message, so
    // every id must be in the row layout.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.imgCover, "field 'imgCover'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'title'", TextView.class);
    target.txtPlus = Utils.findRequiredViewAsType(source, R.id.txtPlus, "field 'txtPlus'", TextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txtCount, "field 'txtCount'", TextView.class);
    target.txtMinus = Utils.findRequiredViewAsType(source, R.id.txtMinus, "field 'txtMinus'", TextView.class);
  }

  @Override
  public void unbind() {
    ServicesAdapter.ContactViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the holder's fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.title = null;
    target.txtPlus = null;
    target.txtCount = null;
    target.txtMinus = null;
  }
}
