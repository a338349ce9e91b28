/*
 * Binds the profile layout to a ProfileFragment. The constructor looks up required views by id and
 * stores four of them in the fragment's fields. It puts a debouncing click listener on fifteen
 * views, each calling the matching fragment method, and copies two resource strings into
 * strNoHeader and strNumSup. unbind clears the fragment's view fields and every listener, then
 * drops its own references. A second call throws IllegalStateException because target is already
 * null.
 */
package co.brivedex.shahrdareman.features.fragments.profile;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import co.brivedex.shahrdareman.R;

public class ProfileFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it is set to null once unbind has run, which is how a repeated
     * unbind is detected.
     */
    private ProfileFragment target;

    /**
     * Clicked views are held here rather than read back from the fragment, since most of them have
     * no fragment field and unbind needs them to remove listeners.
     */
    private View imgAvatarView;
    private View imgEditView;
    private View imgSignOutView;
    private View txtManageAddressListView;
    private View txtFavoriteView;
    private View txtOrdersView;
    private View imgBackView;
    private View txtMessageView;
    private View txtGuideView;
    private View txtRollsView;
    private View txtWalletView;
    private View txtSuggestView;
    private View txtAboutView;
    private View txtSupportView;
    private View txtCallView;

    /**
     * Each findRequiredView call fails when the id is missing from source, and its description
     * string names the field or method in that error.
     */
    public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
        this.target = target;

        View view;
        target.refresh = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refresh'", SwipeRefreshLayout.class);
        // imgAvatar is both a field and a click target, so it is looked up once, cast for the
        // field and kept for its listener.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar' and method 'editProfileClick'");
        target.imgAvatar = butterknife.internal.Utils.castView(view, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
        imgAvatarView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap does not
        // push the edit page twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.editProfileClick();
            }
        });
        // The name and phone views are plain fields with no click handling.
        target.txtName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
        target.txtPhoneNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtPhoneNumber, "field 'txtPhoneNumber'", TextView.class);
        // imgEdit has no field; it shares editProfileClick with the avatar.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.imgEdit, "method 'editProfileClick'");
        imgEditView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.editProfileClick();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.imgSignOut, "method 'signOutClick'");
        imgSignOutView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.signOutClick();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.txtManageAddressList, "method 'manageAddressListClick'");
        txtManageAddressListView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.manageAddressListClick();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.txtFavorite, "method 'favoriteClick'");
        txtFavoriteView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.favoriteClick();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.txtOrders, "method 'orderClick'");
        txtOrdersView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.orderClick();
            }
        });
        // back forwards to the host activity's onBackPressed.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.imgBack, "method 'back'");
        imgBackView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.back();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.txtMessage, "method 'chatClick'");
        txtMessageView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.chatClick();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.txtGuide, "method 'Guide'");
        txtGuideView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.Guide();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.txtRolls, "method 'rolls'");
        txtRollsView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.rolls();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.txtWallet, "method 'wallet'");
        txtWalletView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.wallet();
            }
        });
        // txtSuggest is wired to invite, which opens InviteFragment.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.txtSuggest, "method 'invite'");
        txtSuggestView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.invite();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.txtAbout, "method 'aboutClick'");
        txtAboutView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.aboutClick();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.txtSupport, "method 'supClick'");
        txtSupportView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.supClick();
            }
        });
        // txtCall dials strNumSup, which is filled only at the end of this constructor, before any
        // click can arrive.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.txtCall, "method 'txtCall'");
        txtCallView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.txtCall();
            }
        });

        // Strings are read through the inflated view's context, so they follow that context's
        // configuration, such as its locale.
        Resources res = source.getContext().getResources();
        target.strNoHeader = res.getString(R.string.noHeader);
        target.strNumSup = res.getString(R.string.supportNumber);
    }

    @Override
    public void unbind() {
        ProfileFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields are cleared so the fragment no longer references views from
        // this binding.
        target.refresh = null;
        target.imgAvatar = null;
        target.txtName = null;
        target.txtPhoneNumber = null;

        // Each listener is removed before its view reference is dropped, because every anonymous
        // listener holds target and would keep the fragment reachable from the view.
        imgAvatarView.setOnClickListener(null);
        imgAvatarView = null;
        imgEditView.setOnClickListener(null);
        imgEditView = null;
        imgSignOutView.setOnClickListener(null);
        imgSignOutView = null;
        txtManageAddressListView.setOnClickListener(null);
        txtManageAddressListView = null;
        txtFavoriteView.setOnClickListener(null);
        txtFavoriteView = null;
        txtOrdersView.setOnClickListener(null);
        txtOrdersView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        txtMessageView.setOnClickListener(null);
        txtMessageView = null;
        txtGuideView.setOnClickListener(null);
        txtGuideView = null;
        txtRollsView.setOnClickListener(null);
        txtRollsView = null;
        txtWalletView.setOnClickListener(null);
        txtWalletView = null;
        txtSuggestView.setOnClickListener(null);
        txtSuggestView = null;
        txtAboutView.setOnClickListener(null);
        txtAboutView = null;
        txtSupportView.setOnClickListener(null);
        txtSupportView = null;
        txtCallView.setOnClickListener(null);
        txtCallView = null;
    }
}
