/*
 * Finds the highlighted status row's title view, iTxtState, in an inflated item view and stores it
 * on a SelectOrderFilterAdapter.ContactSelectedViewHolder; unbind nulls it again.
 */
package co.brivedex.shahrdareman.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

public class SelectOrderFilterAdapter$ContactSelectedViewHolder_ViewBinding implements Unbinder {
  private SelectOrderFilterAdapter.ContactSelectedViewHolder target;

  public SelectOrderFilterAdapter$ContactSelectedViewHolder_ViewBinding(
      SelectOrderFilterAdapter.ContactSelectedViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.iTxtState, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectOrderFilterAdapter.ContactSelectedViewHolder target = this.target;
    // A null target means unbind already ran, and a repeat call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
