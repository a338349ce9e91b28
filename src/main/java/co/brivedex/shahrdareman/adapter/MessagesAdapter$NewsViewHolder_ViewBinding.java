/*
 * Connects a news row's holder to its layout. The constructor finds the image, title, description
 * and date views inside the row view and stores them in the holder's fields, and unbind sets those
 * fields back to null.
 */
package co.brivedex.shahrdareman.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

public class MessagesAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  private MessagesAdapter.NewsViewHolder target;

  public MessagesAdapter$NewsViewHolder_ViewBinding(MessagesAdapter.NewsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or holds a view of another type, quoting
    // the field name in the message.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", AppCompatTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MessagesAdapter.NewsViewHolder target = this.target;
    // A second unbind fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.description = null;
    target.date = null;
  }
}
