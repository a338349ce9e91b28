/*
 * Stores the plain status row's title view, looked up in the inflated item view, on a
 * SelectOrderFilterAdapter.ContactViewHolder, and releases it on unbind.
 */
package co.brivedex.shahrdareman.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

public class SelectOrderFilterAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private SelectOrderFilterAdapter.ContactViewHolder target;

  public SelectOrderFilterAdapter$ContactViewHolder_ViewBinding(
      SelectOrderFilterAdapter.ContactViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.iTxtState, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectOrderFilterAdapter.ContactViewHolder target = this.target;
    // Clearing target before the fields leaves any later unbind call to find null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
