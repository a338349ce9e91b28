/*
 * Binds InviteFragment's code and invite views, its share click handler and its title strings from
 * an inflated layout, and undoes the view and listener bindings in unbind.
 */
package co.brivedex.shahrdareman.features.fragments.share;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import co.brivedex.shahrdareman.Core.customViews.Typewriter;
import co.brivedex.shahrdareman.R;

public class InviteFragment_ViewBinding implements Unbinder {
  private InviteFragment target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View txtShareView;

  public InviteFragment_ViewBinding(final InviteFragment target, View source) {
    this.target = target;

    View view;
    target.edtCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", Typewriter.class);
    target.txtPersonInvite = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtPersonInvite, "field 'txtPersonInvite'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.txtShare, "method 'shareClick'");
    txtShareView = view;
    // ButterKnife's debouncing listener drops repeat clicks arriving in quick succession, so one
    // tap triggers one share.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareClick();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.strInvite=res.getString(R.string.invite);
    target.strPersonInvite=res.getString(R.string.personInvite);

  }

  @Override
  public void unbind() {
    InviteFragment target = this.target;
    // A second unbind fails fast, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCode = null;
    target.txtPersonInvite = null;

    // Removing the listener stops the view from keeping the fragment reachable through the
    // anonymous class.
    txtShareView.setOnClickListener(null);
    txtShareView = null;


  }
}
