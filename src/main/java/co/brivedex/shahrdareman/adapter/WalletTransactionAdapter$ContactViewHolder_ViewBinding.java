/*
 * Fills a transaction row holder's title, date and price fields from item_transaction's views and
 * clears all three on unbind. ButterKnife.bind in the holder's constructor finds this class
 * through the holder's class name.
 */
package co.brivedex.shahrdareman.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

/**
 * Binds the title, date and price of a wallet transaction row.
 */
public class WalletTransactionAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private WalletTransactionAdapter.ContactViewHolder target;

  public WalletTransactionAdapter$ContactViewHolder_ViewBinding(WalletTransactionAdapter.ContactViewHolder target, View source) {
    this.target = target;

    // Any of the three ids that is missing, or not a TextView, throws with the quoted field name
    // in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'title'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletTransactionAdapter.ContactViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.txtDate = null;
    target.txtPrice = null;
  }
}
