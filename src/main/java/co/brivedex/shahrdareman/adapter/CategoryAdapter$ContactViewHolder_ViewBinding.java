/*
 * Looks up the row's views by id, stores them in the holder's fields when a row is built, and
 * clears those fields again on unbind.
 */
package co.brivedex.shahrdareman.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

/**
 * Binds the image and title of a category row.
 */
public class CategoryAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.ContactViewHolder target;

  public CategoryAdapter$ContactViewHolder_ViewBinding(CategoryAdapter.ContactViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message, so a broken layout fails as soon as the row is made.
    target.imgCategory = Utils.findRequiredViewAsType(source, R.id.imgCategory, "field 'imgCategory'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryAdapter.ContactViewHolder target = this.target;
    // A second unbind throws here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind hits the check above.
    this.target = null;

    target.imgCategory = null;
    target.title = null;
  }
}
