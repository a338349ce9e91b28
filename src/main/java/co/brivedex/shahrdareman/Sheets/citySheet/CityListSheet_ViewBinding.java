/*
 * Binds the views of the select-city layout into CityListSheet's fields, fills its title and
 * search-hint strings from resources, and makes a title click call inThis. Views are found by id
 * with the required-view helpers, which fail when an id is missing or the view has the wrong type.
 * unbind() sets every bound field back to null and removes the click listener. It may run only
 * once, and a second call throws.
 */
package co.brivedex.shahrdareman.Sheets.citySheet;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

public class CityListSheet_ViewBinding implements Unbinder {
  private CityListSheet target;

  /**
   * Kept so unbind can detach the listener after the sheet's own txtTitle field has been cleared.
   */
  private View titleView;

  public CityListSheet_ViewBinding(final CityListSheet target, View source) {
    this.target = target;

    View view;
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The view with id inThis serves both as the txtTitle field and as the click target.
    view = Utils.findRequiredView(source, R.id.inThis, "field 'txtTitle' and method 'inThis'");
    target.txtTitle = Utils.castView(view, R.id.inThis, "field 'txtTitle'", TextView.class);
    titleView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap starts only one scroll
    // to the top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inThis();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.strTitle = res.getString(R.string.City);
    target.strHintSearch = res.getString(R.string.hintSearchCity);
  }

  @Override
  public void unbind() {
    CityListSheet target = this.target;
    // Clearing target first makes this check reject any second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_loading = null;
    target.searchView = null;
    target.recycler = null;
    target.txtTitle = null;

    titleView.setOnClickListener(null);
    titleView = null;
  }
}
