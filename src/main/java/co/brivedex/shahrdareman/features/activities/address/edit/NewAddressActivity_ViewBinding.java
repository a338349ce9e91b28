/*
 * Connects NewAddressActivity to its layout. The constructor looks up each required view by id and
 * assigns it to the activity's fields. It also attaches click listeners for the city picker and
 * the three save triggers, and copies colour and string resources into the activity. unbind
 * reverses this by nulling the view fields and removing the listeners, and it may run only once.
 */
package co.brivedex.shahrdareman.features.activities.address.edit;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class NewAddressActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private NewAddressActivity target;

    
    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View citySelectorView;

    private View nextView;

    private View btnView;

    private View bottomView;

    public NewAddressActivity_ViewBinding(NewAddressActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so the layout must contain all of these views.
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        // The field named toolbar_back holds the view with id toolbar_menu, which is why the
        // activity's onClick tests R.id.toolbar_menu.
        target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_back'", ImageView.class);
        target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
        target.imgMyLocation = Utils.findRequiredViewAsType(source, R.id.img_mylocation, "field 'imgMyLocation'", FloatingActionButton.class);
        target.imgMarker = Utils.findRequiredViewAsType(source, R.id.center_marker, "field 'imgMarker'", ImageView.class);
        target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);

        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
        // txtCity is both a field and the city picker button, so the view is looked up once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.txtCity, "field 'txtCity' and method 'citys'");
        target.txtCity = Utils.castView(view, R.id.txtCity, "field 'txtCity'", TextView.class);
        citySelectorView = view;
        // DebouncingOnClickListener ignores clicks that follow too closely on one another, so a
        // fast double tap opens a single sheet.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.citys();
            }
        });

        // layoutNext, btn and layoutBottom all run saveAddress(), so any of them starts the save.
        view = Utils.findRequiredView(source, R.id.layoutNext, "method 'saveAddress'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveAddress();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn, "method 'saveAddress'");
        btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveAddress();
            }
        });

        view = Utils.findRequiredView(source, R.id.layoutBottom, "method 'saveAddress'");
        bottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveAddress();
            }
        });
        // Resources are read once at bind time, so the activity's title and error strings keep
        // these values for its lifetime.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.blackColor = ContextCompat.getColor(context, R.color.black);
        target.addressAdd = res.getString(R.string.addressAdd);
        target.error_field_required = res.getString(R.string.error_field_required);
        target.StateError = res.getString(R.string.StateError);
        target.CityError = res.getString(R.string.CityError);

    }

    @Override
    public void unbind() {
        NewAddressActivity target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_title = null;
        target.toolbar_back = null;
        target.layout_loading = null;
        target.imgMyLocation = null;
        target.imgMarker = null;
        target.edtAddress = null;
        target.edtPhone = null;
     
        target.mMapView = null;
        target.txtCity = null;

        // Listeners are removed as well as the references, so these views no longer call back into
        // the activity.
        citySelectorView.setOnClickListener(null);
        citySelectorView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        btnView.setOnClickListener(null);
        btnView = null;
        bottomView.setOnClickListener(null);
        bottomView = null;
    }
}
