/*
 * Fills a favorite row holder's image and title fields from the row's views and clears them again
 * on unbind. ButterKnife.bind in the holder's constructor finds this class through the holder's
 * class name.
 */
package co.brivedex.shahrdareman.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

/**
 * Binds the image and title of a favorite market row.
 */
public class FavoriteAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private FavoriteAdapter.ContactViewHolder target;

  public FavoriteAdapter$ContactViewHolder_ViewBinding(FavoriteAdapter.ContactViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or holds another view type, with the quoted field name in
    // the message.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    FavoriteAdapter.ContactViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.title = null;
  }
}
