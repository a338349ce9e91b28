/*
 * Looks up SubCategoryFragment's loading overlay, refresh layout, empty-state views, grid and
 * title in an inflated layout, writes them into the fragment's fields, and loads the app name used
 * as the screen title. unbind nulls every one of those view fields and makes the binding unusable
 * afterwards.
 */
package co.brivedex.shahrdareman.features.fragments.subCategory;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import co.brivedex.shahrdareman.R;

public class SubCategoryFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a non-null value means the bindings are still live.
   */
  private SubCategoryFragment target;

  public SubCategoryFragment_ViewBinding(SubCategoryFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source and the view to have the given type; the
    // description string names the field in ButterKnife's error.
    target.layout_loading = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
    target.Refresh = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
    // The empty-state container is bound as a plain View, since the fragment only changes its
    // visibility.
    target.empty_view = butterknife.internal.Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_title1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
    target.empty_title2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.empty_view_title2, "field 'empty_title2'", TextView.class);
    target.empty_image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
    target.empty_btn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.empty_view_btn, "field 'empty_btn'", Button.class);
    target.rvSubCategory = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvSubCategory, "field 'rvSubCategory'", RecyclerView.class);
    target.txtTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The header title comes from the app name resource; the category's own title goes into
    // txtTitle instead.
    target.strAppNameHeader=res.getString(R.string.app_name);
  }

  @Override
  public void unbind() {
    SubCategoryFragment target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_loading = null;
    target.Refresh = null;
    target.empty_view = null;
    target.empty_title1 = null;
    target.empty_title2 = null;
    target.empty_image = null;
    target.empty_btn = null;
    target.rvSubCategory = null;
    target.txtTitle = null;

  }
}
