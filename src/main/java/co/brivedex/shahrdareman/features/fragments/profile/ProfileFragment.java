/*
 * Shows the signed-in user's name, mobile number and avatar on a swipe-to-refresh page, and routes
 * each menu tap to another fragment, an activity, a phone call or sign-out. The shown data comes
 * from the stored session when there is some. Otherwise ProfilePresenter.loadProfile fetches it
 * and calls back into showProfile, which saves the result to the session and fills the views. A
 * bus subscription made in setupViews reloads the profile whenever an updated UpdateEvent arrives,
 * and releasePresenter disposes it and stops the presenter. injectDependencies must run before
 * setupViews, because setupViews reads sessionManager, imageLoader and presenter.
 */
package co.brivedex.shahrdareman.features.fragments.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.utils.helper.ActionHelper;
import co.brivedex.shahrdareman.utils.navigation.Navigator;
import co.brivedex.shahrdareman.data.preferences.AppConfig;
import co.brivedex.shahrdareman.snackbar.SnackbarHelper;
import co.brivedex.shahrdareman.features.activities.BaseActivity.web.WebActivity;
import co.brivedex.shahrdareman.features.activities.address.manage.ManageAddressActivity;
import co.brivedex.shahrdareman.features.activities.favorite.FavoriteActivity;
import co.brivedex.shahrdareman.features.fragments.message.MessageFragment;
import co.brivedex.shahrdareman.features.fragments.order.orderList.OrderListFragment;
import co.brivedex.shahrdareman.features.fragments.profile.edit.ProfileEditFragment;
import co.brivedex.shahrdareman.features.fragments.share.InviteFragment;
import co.brivedex.shahrdareman.features.fragments.wallet.WalletFragment;
import co.brivedex.shahrdareman.data.home.AppMenuResponse;
import co.brivedex.shahrdareman.data.common.UpdateEvent;
import co.brivedex.shahrdareman.ui.base.BaseFragment;

import com.bumptech.glide.RequestManager;

public class ProfileFragment extends BaseFragment implements ProfileView,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Glide request manager, set through ProfileFragment_MembersInjector.injectImageLoader; it
     * loads the avatar URL into imgAvatar.
     */
    public RequestManager imageLoader;
    SwipeRefreshLayout refresh;
    ImageView imgAvatar;
    TextView txtName;
    TextView txtPhoneNumber;
    /**
     * Bound from R.string.noHeader by the view binding and returned by getTitle as the page title.
     */
    String strNoHeader;
    /**
     * Support phone number bound from R.string.supportNumber; txtCall dials it.
     */
    String strNumSup;
    public AppConfig sessionManager;
    public ApiInterface apiInterface;
    /**
     * Host activity, set by attachActivity; snackbars, resource lookups and navigation all go
     * through it, so it must be set before any of them run.
     */
    private FragmentActivity activity;
    private ProfilePresenter presenter;
    /**
     * Kept so releasePresenter can dispose the bus subscription; without that the lambda would
     * keep calling into this fragment and its presenter.
     */
    private io.reactivex.disposables.Disposable updates;


    /**
     * This method Use for loading and show functions
     */
    @SuppressLint({"CheckResult", "SetTextI18n"})
    private void setupViews() {
        refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);

// reload the profile when an update event arrives on the bus
        updates = App.getRxBus().toObservable().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(event -> {

                    // Any other bus event, and any UpdateEvent whose isUpdated is false, is
                    // ignored.
                    if (event instanceof UpdateEvent) {
                        if (((UpdateEvent) event).isUpdated()) {
                            presenter.loadProfile();
                        }
                    }

                });


        // Stored session data is shown without a network call; the presenter fetches only when
        // nothing is stored.
        if (sessionManager.getUserData() != null) {
            // A null first name becomes an empty string and a null last name becomes a fixed
            // placeholder text, so both parts always print around the space; for example, a null
            // first name with last name X gives " X".
            txtName.setText((sessionManager.getUserData().getUser().getFirst_name() != null ? sessionManager.getUserData().getUser().getFirst_name() : "") + " " + (sessionManager.getUserData().getUser().getLast_name() != null ? sessionManager.getUserData().getUser().getLast_name() : "بدون نام"));
            // Prefixing an empty string turns the mobile value into text, whatever its type.
            txtPhoneNumber.setText("" + sessionManager.getUserData().getUser().getMobile());
            // The avatar loads only when it is set; String.valueOf passes it to Glide as a URL
            // string.
            if (sessionManager.getUserData().getUser().getAvatar() != null)
                imageLoader.load(String.valueOf(sessionManager.getUserData().getUser().getAvatar())).into(imgAvatar);
        } else {
            presenter.loadProfile();
        }
        // The listener is attached after the first fill, so later swipes go to onRefresh.
        refresh.setOnRefreshListener(this);

    }


    /**
     * Any exception from pushFragment is caught and dropped, so a failed push leaves the page as
     * it was and shows no message.
     */
    private void openFragment(Fragment fragment) {
        try {
            fragmentNavigation.pushFragment(fragment);
        } catch (Exception e) {
        }
    }

    @Override
    public void initViews() {
        setupViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    public String getTitle() {
        return strNoHeader;
    }

    @Override
    public boolean hasBackButton() {
        return false;
    }

    /**
     * Injection fills apiInterface, sessionManager and imageLoader first, because the repository
     * is built from apiInterface. The presenter constructor also calls setPresenter with the same
     * object.
     */
    @Override
    public void injectDependencies() {
        App.getInstance().getAppComponent().inject(this);
        presenter = new ProfilePresenterImpl(this,
                ProfileRepository.getInstance(apiInterface));
    }

    /**
     * updates is assigned only in setupViews, so this needs setupViews to have run. stop clears
     * the presenter's pending requests.
     */
    @Override
    public void releasePresenter() {
        updates.dispose();
        presenter.stop();
    }


    @Override
    public void setPresenter(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * txtName is the anchor view for the snackbar.
     */
    @Override
    public void showMessage(String message) {
        SnackbarHelper.showSnackbar(activity, txtName, message);

    }


    /**
     * The cast needs a FragmentActivity; any other Activity throws ClassCastException.
     */
    @Override
    public FragmentActivity attachActivity(Activity activity) {
        this.activity = (FragmentActivity) activity;
        return this.activity;
    }

    /**
     * This method opens the profile edit page
     */
    void editProfileClick() {

        openFragment(new ProfileEditFragment());

    }

    void signOutClick() {
        ActionHelper.signOut(activity, sessionManager);
    }

    void manageAddressListClick() {
        Navigator.startActivity(activity, ManageAddressActivity.class, false);
    }

    void favoriteClick() {
        Navigator.startActivity(activity, FavoriteActivity.class, false);
    }

    @Override
    public void showRefresh() {
        refresh.setRefreshing(true);
    }

    @Override
    public void hideRefresh() {
        refresh.setRefreshing(false);
    }

    @Override
    public void showError() {
        refresh.setRefreshing(false);
        SnackbarHelper.showSnackbar(activity, txtName, activity.getResources().getString(R.string.serverErorr));
    }

    void orderClick() {
        openFragment(new OrderListFragment());

    }

    void back() {
        activity.onBackPressed();
    }

    void chatClick() {


        openFragment(new MessageFragment());
    }

    /**
     * Guide, rolls, aboutClick and supClick each open WebActivity with a title string and a URL
     * string taken from resources.
     */
    void Guide() {
        Navigator.openActivity(activity,
                WebActivity.class,
                false,
                activity.getResources().getString(R.string.guide),
                activity.getResources().getString(R.string.guideUrl)
        );

    }

    void rolls() {
        Navigator.openActivity(activity,
                WebActivity.class,
                false,
                activity.getResources().getString(R.string.rolls),
                activity.getResources().getString(R.string.rollsUrl)
        );
    }

    void wallet() {


        openFragment(new WalletFragment());
    }

    void invite() {



        openFragment(new InviteFragment());
    }

    /**
     * Stores response.getResults() in the session before drawing, so setupViews and onRefresh can
     * later show it without fetching. Here the name parts are joined as given, so a null part
     * prints as the text null.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showProfile(AppMenuResponse response) {
        sessionManager.setUserData(response.getResults());
        txtName.setText(response.getResults().getUser().getFirst_name() + " " + response.getResults().getUser().getLast_name());
        // The mobile number is read back from the session that was just written.
        txtPhoneNumber.setText("" + sessionManager.getUserData().getUser().getMobile());
        if (response.getResults().getUser().getAvatar() != null)
            imageLoader.load(String.valueOf(response.getResults().getUser().getAvatar())).into(imgAvatar);
    }

    void aboutClick() {
        Navigator.openActivity(activity,
                WebActivity.class,
                false,
                activity.getResources().getString(R.string.about),
                activity.getResources().getString(R.string.aboutUrl)
        );

    }

    void supClick() {
        Navigator.openActivity(activity,
                WebActivity.class,
                false,
                activity.getResources().getString(R.string.contact),
                activity.getResources().getString(R.string.contactUrl)
        );

    }

    void txtCall() {
        ActionHelper.callPhone(activity, strNumSup);

    }

    /**
     * When session data is present, a swipe only redraws the stored values and stops the spinner,
     * and no request is sent. Only when the session is empty does it call loadProfile, whose
     * onFinish callback calls hideRefresh.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onRefresh() {

        if (sessionManager.getUserData() != null) {
            txtName.setText(sessionManager.getUserData().getUser().getFirst_name()+ " " + sessionManager.getUserData().getUser().getLast_name());
            txtPhoneNumber.setText("" +  sessionManager.getUserData().getUser().getMobile());
            if (sessionManager.getUserData().getUser().getAvatar() != null)
                imageLoader.load(String.valueOf(sessionManager.getUserData().getUser().getAvatar())).into(imgAvatar);
            refresh.setRefreshing(false);
        } else {
            presenter.loadProfile();
        }
    }
}
