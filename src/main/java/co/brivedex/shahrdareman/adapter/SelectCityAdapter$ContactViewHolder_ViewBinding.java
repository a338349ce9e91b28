/*
 * Stores the plain city row's title text view, found in the inflated item view, on a
 * SelectCityAdapter.ContactViewHolder, and releases it on unbind.
 */
package co.brivedex.shahrdareman.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

public class SelectCityAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private SelectCityAdapter.ContactViewHolder target;

  public SelectCityAdapter$ContactViewHolder_ViewBinding(SelectCityAdapter.ContactViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.text, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCityAdapter.ContactViewHolder target = this.target;
    // Once target is null the bindings are gone, so another unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
