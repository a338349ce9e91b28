/*
 * Copies the rating row's title text view and rating bar out of an inflated item view into the
 * fields of a RateServiceAdapter.ContactViewHolder, and clears them again on unbind.
 */
package co.brivedex.shahrdareman.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

public class RateServiceAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private RateServiceAdapter.ContactViewHolder target;

  public RateServiceAdapter$ContactViewHolder_ViewBinding(RateServiceAdapter.ContactViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'title'", TextView.class);
    target.rateBar = Utils.findRequiredViewAsType(source, R.id.rateBar, "field 'rateBar'", AppCompatRatingBar.class);
  }

  @Override
  public void unbind() {
    RateServiceAdapter.ContactViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw, so the bindings can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rateBar = null;
  }
}
