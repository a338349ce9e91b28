/*
 * Looks up the highlighted city row's title text view in an inflated item view and stores it on a
 * SelectCityAdapter.ContactSelectedViewHolder; unbind nulls it again.
 */
package co.brivedex.shahrdareman.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

public class SelectCityAdapter$ContactSelectedViewHolder_ViewBinding implements Unbinder {
  private SelectCityAdapter.ContactSelectedViewHolder target;

  public SelectCityAdapter$ContactSelectedViewHolder_ViewBinding(
      SelectCityAdapter.ContactSelectedViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.text, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCityAdapter.ContactSelectedViewHolder target = this.target;
    // Nulling target first makes any repeat unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
