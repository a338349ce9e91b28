/*
 * Connects the fragment's fields to its layout. The constructor looks up each view by id, fails if
 * a required view is missing, writes the view into the fragment's package-private field, attaches
 * click handlers and reads two strings from resources. Five views get debounced click handlers
 * that call layoutNext, sliderLayout, add or minus on the fragment; two different views both lead
 * to layoutNext. unbind undoes this once, nulling the fields and removing the handlers, and throws
 * if it is called a second time.
 */
package co.brivedex.shahrdareman.features.fragments.detailServices;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

import com.glide.slider.library.SliderLayout;

public class DetailServiceFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private DetailServiceFragment target;
    /**
     * The views that carry click listeners are kept so that unbind can detach them.
     */
    private View viewLayoutNext, viewSliderLayout, viewBtn, viewImgPluse, viewImgMinus;

    public DetailServiceFragment_ViewBinding(final DetailServiceFragment target, View source) {
        this.target = target;

        View view;

        // The lookup throws if the id is missing or the view has another type, and the quoted text
        // names the field in that error.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);

        target.Refresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
        target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
        target.txtProductTitle = Utils.findRequiredViewAsType(source, R.id.txtProductTitle, "field 'txtProductTitle'", TextView.class);
        target.txtOffPercent = Utils.findRequiredViewAsType(source, R.id.txtOffPercent, "field 'txtOffPercent'", TextView.class);
        target.txtProductPrice = Utils.findRequiredViewAsType(source, R.id.txtProductPrice, "field 'txtProductPrice'", TextView.class);
        target.txtNewPrice = Utils.findRequiredViewAsType(source, R.id.txtNewPrice, "field 'txtNewPrice'", TextView.class);
        target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
        target.txtCnts = Utils.findRequiredViewAsType(source, R.id.txtCnts, "field 'txtCnts'", TextView.class);
        target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", SliderLayout.class);

        // layoutNext is both a field and a click target, so the view is found once, then cast for
        // the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.layoutNext, "field 'layoutNext' and method 'layoutNext'");
        target.layoutNext = Utils.castView(view, R.id.layoutNext, "field 'layoutNext'", CardView.class);

        viewLayoutNext = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.layoutNext();
            }
        });

        target.rvSubServices = Utils.findRequiredViewAsType(source, R.id.rvSubServices, "field 'rvSubServices'", RecyclerView.class);

        // This view is not stored on the fragment; only its click is bound.
        viewSliderLayout = view = Utils.findRequiredView(source, R.id.sliderLayout, "method 'sliderLayout'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.sliderLayout();
            }
        });

        // A second view that also calls layoutNext, so both taps run the same check and
        // navigation.
        viewBtn = view = Utils.findRequiredView(source, R.id.btn, "method 'layoutNext'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.layoutNext();
            }
        });

        viewImgPluse = view = Utils.findRequiredView(source, R.id.imgPluse, "method 'add'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.add();
            }
        });

        viewImgMinus = view = Utils.findRequiredView(source, R.id.imgMinus, "method 'minus'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.minus();
            }
        });

        final Context context = source.getContext();
        final Resources res = context.getResources();

        // The strings are read once, in the locale of the context at bind time.
        target.strDetailTitle = res.getString(R.string.productDetail);

        target.strUnitPer = res.getString(R.string.unitPer);

    }

    @Override
    public void unbind() {
        final DetailServiceFragment target = this.target;

        // A second unbind throws here instead of failing later on views that are already cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared first so that any later call reaches the check above.
        this.target = null;

        target.webview = null;

        target.Refresh = null;
        target.layout_loading = null;
        target.txtProductTitle = null;
        target.txtOffPercent = null;
        target.txtProductPrice = null;
        target.txtNewPrice = null;
        target.txtDesc = null;
        target.txtCnts = null;
        target.slider = null;
        target.layoutNext = null;
        target.rvSubServices = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the fragment.
        this.viewLayoutNext.setOnClickListener(null);

        this.viewLayoutNext = null;

        this.viewSliderLayout.setOnClickListener(null);

        this.viewSliderLayout = null;

        this.viewBtn.setOnClickListener(null);

        this.viewBtn = null;

        this.viewImgPluse.setOnClickListener(null);

        this.viewImgPluse = null;

        this.viewImgMinus.setOnClickListener(null);

        this.viewImgMinus = null;

    }
}
