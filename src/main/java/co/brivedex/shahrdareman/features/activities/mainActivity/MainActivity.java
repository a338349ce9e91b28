/*
 * Hosts the app's main screen: a toolbar with menu, basket and search buttons above a fragment
 * container. The container is run by a FragNav controller with one root, the home fragment. On
 * setup, the activity asks the presenter for the app menu, which is stored in preferences, and for
 * the rating status, which can open the rate screen. Fragments call pushFragment to navigate and
 * updateToolbar to switch the toolbar between normal and search mode. The navigator and the
 * sequence data are static, so they are shared with other code and outlive a single activity
 * instance.
 */
package co.brivedex.shahrdareman.features.activities.mainActivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.ProjectSequence;
import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.features.activities.BaseActivity.ActivityMarker;
import co.brivedex.shahrdareman.features.activities.rate.RateServiceActivity;
import co.brivedex.shahrdareman.features.fragments.home.HomeFragment;
import co.brivedex.shahrdareman.features.fragments.order.orderList.OrderListFragment;
import co.brivedex.shahrdareman.features.fragments.profile.ProfileFragment;
import co.brivedex.shahrdareman.features.fragments.search.SearchFragment;
import co.brivedex.shahrdareman.data.home.AppMenuResponse;
import co.brivedex.shahrdareman.data.home.HaveRateResponse;
import co.brivedex.shahrdareman.ui.base.BaseFragment;
import co.brivedex.shahrdareman.utils.navigation.Navigator;
import co.brivedex.shahrdareman.data.preferences.AppConfig;
import co.brivedex.shahrdareman.snackbar.SnackbarHelper;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class MainActivity extends ActivityMarker implements MainView, BaseFragment.Listener, com.ncapdevi.fragnav.FragNavController.RootFragmentListener {

    /**
     * Replaced on every setupNavigation, so it refers to the navigator of the instance that was
     * set up last.
     */
    public static com.ncapdevi.fragnav.FragNavController fragmentNavigator;
    public static ProjectSequence sequenceModel;
    public static List<ProjectSequence.SequenceItem> sequenceItems;
    private final String tag = MainActivity.class.getSimpleName();
    private MainActivity activity;
    private MainPresenter presenter;
    /**
     * Set by updateToolbar; decides whether the toolbar's left button goes back or opens the
     * profile.
     */
    private boolean isSearchMode = false;
    Retrofit retrofit;
    RequestManager requestManager;
    AppConfig prefs;
    ApiInterface apiInterface;
    ImageView imgBack;
    /**
     * Filled from string resources by the view binding; a title equal to strNoHeader hides the
     * whole toolbar.
     */
    String strNoHeader, strHomeHeader, strAppName;

    TextView txtToolbar;
    View toolbarLayout;
    View divider;
    ConstraintLayout layout_search;
    ImageView imgBasket;

    void onbackClick() {

        // In search mode the button shows a back arrow, so it pops the current fragment. Otherwise
        // it shows the menu icon and slides the profile in from the top.
        if (isSearchMode) {


            onBackPressed();
        } else {
            com.ncapdevi.fragnav.FragNavTransactionOptions.Builder builder = new com.ncapdevi.fragnav.FragNavTransactionOptions.Builder();
            builder.customAnimations(R.anim.slide_in_top, R.anim.grow_out);
            com.ncapdevi.fragnav.FragNavTransactionOptions options = builder.build();
            fragmentNavigator.pushFragment(new ProfileFragment(), options);
        }
    }

    void basket() {
        pushFragment(new OrderListFragment());

    }

    void search() {
        pushFragment(new SearchFragment());
    }

    /**
     * Receives local "MainBroadcast" intents and logs their popupRequestId.
     */
    private BroadcastReceiver popupReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String popupRequestId = intent.getStringExtra("popupRequestId");
            Log.d(tag, "popupRequestId:=====" + " " + popupRequestId);
        }
    };

    /**
     * چک مقدار پیغام
     */
    private void checkNotificationMessage() {
        // Only logs the stored values; no preference is changed.
        String serviceId = prefs.getValue("serviceRequestId");

        Log.d("Notif:checkMessage", prefs.getValue("messagePopupId") + " =====: " + serviceId);

    }




    private void handlePopupRequest() {
        // Reads and then clears the stored id before logging it, so each stored id is handled at
        // most once across starts.
        String popupRequestId = prefs.getValue("popupRequestId");
        if (popupRequestId != null) {
            prefs.setValue("popupRequestId", null);
            Log.d(tag, "popupRequestId: " + popupRequestId);
        }
    }


    private void setupNavigation(Bundle savedInstanceState) {
        txtToolbar.setText(strAppName);
        // Both requests start before the navigator exists. Their results only update preferences
        // or open an activity; they do not touch the fragment stack.
        presenter.loadAppMenu();
        presenter.loadRateStatus();
        fragmentNavigator = new com.ncapdevi.fragnav.FragNavController(getSupportFragmentManager(), R.id.container);
        fragmentNavigator.setRootFragmentListener(this);

        // HIDE keeps fragments that are not on top hidden instead of detaching them.
        fragmentNavigator.setFragmentHideStrategy(com.ncapdevi.fragnav.FragNavController.HIDE);
        // Index 0 selects the only root, HomeFragment. When savedInstanceState is not null, the
        // stack saved in onSaveInstanceState is restored.
        fragmentNavigator.initialize(0, savedInstanceState);
    }

    // Number of root fragments handed to the navigator
    @Override
    public int getNumberOfRootFragments() {
        return 1;
    }

    @Override
    public void injectDependencies() {
        ((App) getApplication()).getAppComponent().inject(this);
        activity = this;
        // The inject call above must run first, because the repository is built from apiInterface.
        // The presenter's constructor also sets this field through setPresenter.
        presenter = new MainPresenterImpl(this, MainRepositoryImpl.getInstance(apiInterface));

        // Each is created only while still null, so data stored here by an earlier instance
        // carries over to a new activity.
        if (sequenceModel == null)
            sequenceModel = new ProjectSequence();
        if (sequenceItems == null)
            sequenceItems = new ArrayList<>();
    }

    @Override
    public void releasePresenter() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void showServerError() {
        SnackbarHelper.showSnackbar(activity, txtToolbar, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setupNavigation(savedInstanceState);
    }

    @Override
    public void pushFragment(Fragment fragment) {
        fragmentNavigator.pushFragment(fragment);
    }

    @Override
    public void showMenu(AppMenuResponse menu) {

        // The menu results are only stored; no view is updated here.
        prefs.setUserData(menu.getResults());

    }

    @Override
    public void showRateDialog(HaveRateResponse rate) {
        // When haveRate is 1 nothing happens. For any other value, such as 0, the rating screen
        // opens with the response's request id.
        if (rate.getResults().getHaveRate() == 1) {
            return;

        } else {
            Navigator.openActivity(activity, RateServiceActivity.class, false, rate.getResults().getRequestId(), "");

        }



    }

    @Override
    public void setPresenter(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.showSnackbar(activity, txtToolbar, message);
    }

    @Override
    public void updateToolbar(String title, boolean searchMode) {

        isSearchMode = searchMode;

        if (searchMode) {
            // The same left button switches icon: a back arrow in search mode and the menu icon
            // otherwise, matching what onbackClick does.
            imgBack.setImageResource(R.drawable.back_front);
            layout_search.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);

        } else {
            layout_search.setVisibility(View.VISIBLE);
            divider.setVisibility(View.GONE);
            imgBack.setImageResource(R.drawable.ic_menu_black_24dp);
        }
        // A title equal to strNoHeader hides the toolbar; null or any other title keeps it
        // visible.
        toolbarLayout.setVisibility(title != null && title.equals(strNoHeader) ? View.GONE : View.VISIBLE);

        // A null title falls back to the app name.
        if (title == null)
            txtToolbar.setText(strAppName);
        else
            txtToolbar.setText(title);
    }

    // Root fragment for the given index
    @Override
    public Fragment getRootFragment(int index) {
        // Only index 0 exists, matching getNumberOfRootFragments returning 1; any other index
        // throws.
        if (index == 0) {
            return new HomeFragment();

        } else
            throw new IllegalStateException("Need to send an index that we know");

    }

    @Override
    public void onBackPressed() {
        // Pops only when a fragment sits above the root. The null check covers a press before
        // setupNavigation has run.
        if (fragmentNavigator != null && !fragmentNavigator.isRootFragment())
            fragmentNavigator.popFragment();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stop();
        App.activityPaused("Main");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(popupReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();


        App.activityResumed("Main");
        // The receiver is registered on every resume and unregistered on pause.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(popupReceiver, new IntentFilter("MainBroadcast"));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the fragment stack so that initialize in setupNavigation can restore it after the
        // activity is recreated.
        fragmentNavigator.onSaveInstanceState(outState);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Both run on every start, not only when the activity is first created.
        checkNotificationMessage();
        handlePopupRequest();
    }
}
