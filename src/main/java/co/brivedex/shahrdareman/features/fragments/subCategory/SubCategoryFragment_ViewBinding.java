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

/**
 * Binds views and the header string onto SubCategoryFragment; unbind clears every bound view
 * field.
 */
public class SubCategoryFragment_ViewBinding implements Unbinder {
  private SubCategoryFragment target;

  public SubCategoryFragment_ViewBinding(SubCategoryFragment target, View source) {
    this.target = target;

    target.layout_loading = butterknife.c.c_2.b(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
    target.Refresh = butterknife.c.c_2.b(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
    // empty_view is looked up as a plain View, so any view type with that id fits.
    target.empty_view = butterknife.c.c_2.a(source, R.id.empty_view, "field 'empty_view'");
    target.empty_title1 = butterknife.c.c_2.b(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
    target.empty_title2 = butterknife.c.c_2.b(source, R.id.empty_view_title2, "field 'empty_title2'", TextView.class);
    target.empty_image = butterknife.c.c_2.b(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
    target.empty_btn = butterknife.c.c_2.b(source, R.id.empty_view_btn, "field 'empty_btn'", Button.class);
    target.rvSubCategory = butterknife.c.c_2.b(source, R.id.rvSubCategory, "field 'rvSubCategory'", RecyclerView.class);
    target.txtTitle = butterknife.c.c_2.b(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The toolbar title for this screen comes from app_name.
    target.strAppNameHeader=res.getString(R.string.app_name);
  }

  @Override
  public void unbind() {
    SubCategoryFragment target = this.target;
    // A second unbind throws because target is already cleared.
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
