/*
 * Sets the holder's title from the view with id text. Both picker row layouts must therefore carry
 * that id, or findRequiredViewAsType throws. unbind releases the holder and throws if it is called
 * twice.
 */
package co.brivedex.shahrdareman.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

/**
 * Binds the title of a plain or picked row (layouts item_city and item_city_picked).
 */
public class PickerAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private PickerAdapter.ContactViewHolder target;

  public PickerAdapter$ContactViewHolder_ViewBinding(PickerAdapter.ContactViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.text, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    PickerAdapter.ContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
