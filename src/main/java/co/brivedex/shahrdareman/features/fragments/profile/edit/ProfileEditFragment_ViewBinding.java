/*
 * Binds the profile edit layout's views onto the fragment's package-visible fields, routes taps on
 * eight of them through one debounced listener to onViewClicked, and reads the screen title from
 * resources. Everything is bound in the constructor, with source as the inflated layout. unbind
 * reverses the view work, and it can run only once.
 */
package co.brivedex.shahrdareman.features.fragments.profile.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

/**
 * Binds the profile form, its actions (all through onViewClicked) and the title onto
 * ProfileEditFragment.
 */
public class ProfileEditFragment_ViewBinding implements Unbinder {
    /**
     * onViewClicked gets the tapped view, so it must tell these eight apart itself. Adding an id
     * here is enough to send its taps there.
     */
    private static final int[] CLICKS = {R.id.imgAvatar, R.id.txtDeleteAvatar, R.id.txtBirthDate, R.id.txtProvince,
            R.id.txtCity, R.id.txtRegion, R.id.txtUserGroup, R.id.btnSave};

    /**
     * Set to null by unbind, which is also how a second unbind is detected.
     */
    private ProfileEditFragment target;

    /**
     * Holds the views in the same order as CLICKS, so unbind can detach each listener.
     */
    private View[] clickViews;

    public ProfileEditFragment_ViewBinding(final ProfileEditFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the id or the view has another type,
        // and the message names the field.
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar' and method 'onViewClicked'", ImageView.class);
        target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edtFirstName, "field 'edtFirstName'", EditText.class);
        target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtLastName'", EditText.class);
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
        target.edtTel = Utils.findRequiredViewAsType(source, R.id.edtTel, "field 'edtTel'", EditText.class);
        target.edtSheba = Utils.findRequiredViewAsType(source, R.id.edtSheba, "field 'edtSheba'", EditText.class);
        target.edtAccountNumber = Utils.findRequiredViewAsType(source, R.id.edtAccountNumber, "field 'edtAccountNumber'", EditText.class);
        target.txtBirthDate = Utils.findRequiredViewAsType(source, R.id.txtBirthDate, "field 'txtBirthDate' and method 'onViewClicked'", TextView.class);
        target.txtProvince = Utils.findRequiredViewAsType(source, R.id.txtProvince, "field 'txtProvince' and method 'onViewClicked'", TextView.class);
        target.txtCity = Utils.findRequiredViewAsType(source, R.id.txtCity, "field 'txtCity' and method 'onViewClicked'", TextView.class);
        target.txtRegion = Utils.findRequiredViewAsType(source, R.id.txtRegion, "field 'txtRegion' and method 'onViewClicked'", TextView.class);
        target.txtUserGroup = Utils.findRequiredViewAsType(source, R.id.txtUserGroup, "field 'txtUserGroup' and method 'onViewClicked'", TextView.class);
        target.rbMan = Utils.findRequiredViewAsType(source, R.id.rbMan, "field 'rbMan'", RadioButton.class);
        target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rbWoman, "field 'rbWoman'", RadioButton.class);
        target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);

        // One listener is shared by all eight views, so quick repeated taps spread across them are
        // debounced together.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        };
        clickViews = new View[CLICKS.length];
        for (int i = 0; i < CLICKS.length; i++) {
            // Views that are also fields are looked up a second time here as plain Views, so an id
            // missing from the layout fails here as well.
            clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onViewClicked'");
            clickViews[i].setOnClickListener(click);
        }
        // Read once when binding; unbind leaves it, since it holds no view.
        target.strTitle = source.getContext().getResources().getString(R.string.editProfile);
    }

    @Override
    public void unbind() {
        ProfileEditFragment target = this.target;
        // A second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Listeners come off before the array is dropped, so the old views no longer call into the
        // fragment.
        for (View view : clickViews) view.setOnClickListener(null);
        clickViews = null;

        // After this, code that touches these fields outside the view's lifetime gets null.
        target.imgAvatar = null;
        target.edtFirstName = null;
        target.edtLastName = null;
        target.edtEmail = null;
        target.edtTel = null;
        target.edtSheba = null;
        target.edtAccountNumber = null;
        target.txtBirthDate = null;
        target.txtProvince = null;
        target.txtCity = null;
        target.txtRegion = null;
        target.txtUserGroup = null;
        target.rbMan = null;
        target.rbWoman = null;
        target.layout_loading = null;
    }
}
