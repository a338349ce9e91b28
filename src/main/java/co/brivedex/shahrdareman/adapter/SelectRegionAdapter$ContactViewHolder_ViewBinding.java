package co.brivedex.shahrdareman.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

/**
 * Binds the title of a plain or picked row (layouts item_city and item_city_picked).
 */
public class SelectRegionAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private SelectRegionAdapter.ContactViewHolder target;

  public SelectRegionAdapter$ContactViewHolder_ViewBinding(SelectRegionAdapter.ContactViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.text, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectRegionAdapter.ContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
