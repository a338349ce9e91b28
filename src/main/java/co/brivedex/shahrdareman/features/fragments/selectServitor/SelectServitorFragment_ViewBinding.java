/*
 * Binds SelectServitorFragment's views, click handlers and strings to the inflated layout
 * (ButterKnife). The constructor looks up every view by id and assigns the fragment's fields. Both
 * layoutNext and btn route clicks to goNext through DebouncingOnClickListener, which drops a
 * repeat click in the same frame. unbind undoes all of this once.
 */
package co.brivedex.shahrdareman.features.fragments.selectServitor;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

public class SelectServitorFragment_ViewBinding implements Unbinder {
  private SelectServitorFragment target;

  private View btnView;

  private View layoutNextView;

  /**
   * Each findRequired lookup throws IllegalStateException naming the field if the layout lacks
   * that id or the view has the wrong type.
   */
  public SelectServitorFragment_ViewBinding(final SelectServitorFragment target,
      View source) {
    this.target = target;

    View view;
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.cbWeSelect = Utils.findRequiredViewAsType(source, R.id.cbWeSelect, "field 'cbWeSelect'", CheckBox.class);
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", ConstraintLayout.class);
    // layoutNext is both a bound field and a click target, so its view is kept in layoutNextView
    // so the listener can be removed later.
    view = Utils.findRequiredView(source, R.id.layoutNext, "field 'layoutNext' and method 'goNext'");
    target.layoutNext = Utils.castView(view, R.id.layoutNext, "field 'layoutNext'", LinearLayout.class);
    layoutNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goNext();
      }
    });
    target.rvServitors = Utils.findRequiredViewAsType(source, R.id.rvServitors, "field 'rvServitors'", RecyclerView.class);
    target.Refresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
    // btn is bound only for its click, so it has no field on the fragment.
    view = Utils.findRequiredView(source, R.id.btn, "method 'goNext'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goNext();
      }
    });

    // The strings are resolved once here from the layout's context and are not refreshed
    // afterwards.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.selectServitor = res.getString(R.string.selectServitorFirst);
    target.strNoHeader = res.getString(R.string.noHeader);
    target.strServitor = res.getString(R.string.selectServitor);
  }

  @Override
  public void unbind() {
    SelectServitorFragment target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.cbWeSelect = null;
    target.layout_loading = null;
    target.mainView = null;
    target.layoutNext = null;
    target.rvServitors = null;
    target.Refresh = null;

    // Clearing the listeners drops the anonymous classes' references to the fragment.
    layoutNextView.setOnClickListener(null);
    layoutNextView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
