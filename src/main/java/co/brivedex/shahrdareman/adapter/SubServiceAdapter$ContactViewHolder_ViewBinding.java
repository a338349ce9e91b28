/*
 * Fills a sub-service row holder's title and count fields from item_subservice's views and clears
 * both on unbind; a second unbind throws. ButterKnife.bind in the holder's constructor finds this
 * class by the holder's class name.
 */
package co.brivedex.shahrdareman.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

/**
 * Binds the title and count of a sub-service row (layout item_subservice).
 */
public class SubServiceAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private SubServiceAdapter.ContactViewHolder target;

  public SubServiceAdapter$ContactViewHolder_ViewBinding(SubServiceAdapter.ContactViewHolder target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'title'", TextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txtCount, "field 'txtCount'", TextView.class);
  }

  @Override
  public void unbind() {
    SubServiceAdapter.ContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.txtCount = null;
  }
}
