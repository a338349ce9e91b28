/*
 * Binds SearchFragment's widget fields to views in the inflated layout and wires the back image to
 * the fragment's back method. The constructor looks up each id in source, fails if a required view
 * is missing or of the wrong type, and reads the title string. unbind reverses this by nulling the
 * widget fields and removing the click listener, and it may run only once.
 */
package co.brivedex.shahrdareman.features.fragments.search;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

import com.wang.avi.AVLoadingIndicatorView;

public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;

    /**
     * Kept so that unbind can remove the click listener after the target's imgBack field has been
     * nulled.
     */
    private View imgBackRoot;

    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        this.target = target;

        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
        target.Loading = Utils.findRequiredViewAsType(source, R.id.Loading, "field 'Loading'", AVLoadingIndicatorView.class);
        target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", AppCompatEditText.class);

        // The description names both the field and the method, so a missing imgBack also reports
        // that the back click binding failed.
        View imgBackView = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'back'");
        target.imgBack = Utils.castView(imgBackView, R.id.imgBack, "field 'imgBack'", ImageView.class);
        imgBackRoot = imgBackView;
        // A rapid double tap is debounced, so back() runs once rather than popping twice.
        imgBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
        target.empty_title2 = Utils.findRequiredViewAsType(source, R.id.empty_view_title2, "field 'empty_title2'", TextView.class);
        target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
        target.empty_btn = Utils.findRequiredViewAsType(source, R.id.empty_view_btn, "field 'empty_btn'", Button.class);
        // Read from the source view's context during binding; unbind does not clear it.
        target.strNoHeader = source.getContext().getResources().getString(R.string.noHeader);
    }

    @Override
    public void unbind() {
        SearchFragment target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSearch = null;
        target.Loading = null;
        target.edt_search = null;
        target.imgBack = null;

        target.empty_view = null;
        target.empty_title1 = null;
        target.empty_title2 = null;
        target.empty_image = null;
        target.empty_btn = null;

        imgBackRoot.setOnClickListener(null);
        imgBackRoot = null;
    }
}
