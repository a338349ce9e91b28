/*
 * Finds a chat row's four views by id (bubble layout, play text, message text and time text) and
 * puts them in the holder's fields; unbind sets them back to null.
 */
package co.brivedex.shahrdareman.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

/**
 * Binds the bubble, play button, text and time of a chat row.
 */
public class ChatAdapter$MessageViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.MessageViewHolder target;

  public ChatAdapter$MessageViewHolder_ViewBinding(ChatAdapter.MessageViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at once if its id is missing or the view has the wrong type, naming the
    // field in the message, so a broken item_chat layout fails when the row is created.
    target.layoutBubble = Utils.findRequiredViewAsType(source, R.id.layoutBubble, "field 'layoutBubble'", LinearLayout.class);
    target.txtPlay = Utils.findRequiredViewAsType(source, R.id.txtPlay, "field 'txtPlay'", TextView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatAdapter.MessageViewHolder target = this.target;
    // Unbinding twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the holder's references to the row's views.
    target.layoutBubble = null;
    target.txtPlay = null;
    target.txtMessage = null;
    target.txtTime = null;
  }
}
