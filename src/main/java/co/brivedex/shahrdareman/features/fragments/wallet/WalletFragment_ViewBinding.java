/*
 * Connects WalletFragment to its inflated layout. The constructor looks up each required view by
 * id and stores it in the fragment's package-private fields, routes clicks on two views to
 * chargeClick, and reads two strings into the fragment. unbind() reverses this by clearing the
 * fields and the click listeners, and it may run only once.
 */
package co.brivedex.shahrdareman.features.fragments.wallet;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  /**
   * Kept so unbind can detach this view's click listener.
   */
  private View layoutNextView;

  private View btnView;

  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all of these views.
    target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
    target.empty_title2 = Utils.findRequiredViewAsType(source, R.id.empty_view_title2, "field 'empty_title2'", TextView.class);
    target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
    target.empty_btn = Utils.findRequiredViewAsType(source, R.id.empty_view_btn, "field 'empty_btn'", Button.class);
    target.rvTransaction = Utils.findRequiredViewAsType(source, R.id.rvTransaction, "field 'rvTransaction'", RecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view_layer, "field 'empty_view'", RelativeLayout.class);
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txtMoney, "field 'txtMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutNext, "method 'chargeClick'");
    layoutNextView = view;
    // The debouncing listener drops a click that follows right after another, so a quick double
    // tap does not run chargeClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chargeClick();
      }
    });
    // Both layoutNext and btn lead to the same handler.
    view = Utils.findRequiredView(source, R.id.btn, "method 'chargeClick'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chargeClick();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // getTitle returns strWallet, so the title exists only after this constructor has run.
    target.strWallet = res.getString(R.string.wallet);
    target.strNoHeader = res.getString(R.string.noHeader);
  }

  @Override
  public void unbind() {
    WalletFragment target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_title1 = null;
    target.empty_title2 = null;
    target.empty_image = null;
    target.empty_btn = null;
    target.rvTransaction = null;
    target.empty_view = null;
    target.layout_loading = null;
    target.txtMoney = null;

    layoutNextView.setOnClickListener(null);
    layoutNextView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
