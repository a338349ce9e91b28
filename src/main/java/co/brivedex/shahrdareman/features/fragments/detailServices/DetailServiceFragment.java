/*
 * Shows one service's details. The fragment asks a presenter for the record by id, then fills the
 * title, an HTML description in a web view, a discount label, a price line, a sub-service list and
 * an image slider from the result. Views and the two string fields are assigned from outside by a
 * binding object. Dependencies are injected and the presenter is built in injectDependencies,
 * which must run before initViews starts the first load. The plus and minus taps change a count
 * held on the loaded record. The next tap copies that count into the shared sequence state on
 * MainActivity and then pushes the time-selection screen.
 */
package co.brivedex.shahrdareman.features.fragments.detailServices;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Core.customViews.CustomWebViewClient;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.DetailService;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.ProjectSequence;
import co.brivedex.shahrdareman.adapter.SubServiceAdapter;
import co.brivedex.shahrdareman.utils.helper.ActionHelper;
import co.brivedex.shahrdareman.utils.navigation.Navigator;
import co.brivedex.shahrdareman.data.preferences.AppConfig;
import co.brivedex.shahrdareman.ui.base.BaseFragment;
import co.brivedex.shahrdareman.snackbar.SnackbarHelper;
import co.brivedex.shahrdareman.features.activities.mainActivity.MainActivity;
import co.brivedex.shahrdareman.features.fragments.selectTime.SelectTimeFragment;

import com.bumptech.glide.RequestManager;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.slidertypes.DefaultSliderView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Acts as the DetailView that the presenter calls back into, and as the pull-to-refresh listener
 * that reloads the same id.
 */
public class DetailServiceFragment extends BaseFragment implements DetailView, SwipeRefreshLayout.OnRefreshListener {


    /**
     * These package-private view fields are set, and later cleared, by
     * DetailServiceFragment_ViewBinding, which writes them directly, so they cannot be made
     * private or renamed on their own.
     */
    WebView webview;
    SwipeRefreshLayout Refresh;
    ConstraintLayout layout_loading;
    TextView txtProductTitle;
    TextView txtOffPercent;
    TextView txtProductPrice;
    TextView txtNewPrice;
    TextView txtDesc;
    TextView txtCnts;
    SliderLayout slider;
    CardView layoutNext;
    RecyclerView rvSubServices;

    /**
     * Created in injectDependencies; the presenter's constructor also calls setPresenter, which
     * stores the same instance here again.
     */
    private DetailPresenter presenter;
    /**
     * Set by attachActivity and used as the context for snackbars, the layout manager, slides and
     * the web view cache path, so it must be set before any of those run.
     */
    private FragmentActivity activity;

    private SubServiceAdapter subServiceAdapter;
    /**
     * Both are filled from string resources by the binding; strDetailTitle is what getTitle
     * returns, and strUnitPer is placed in the price line.
     */
    String strDetailTitle, strUnitPer;

    /**
     * Read from the "int" argument; stays 0 when the fragment has no arguments.
     */
    private int serviceId;
    /**
     * The last loaded record, null until the first successful load, which is why add and minus
     * check it first; its count is the value the plus and minus buttons change.
     */
    private DetailService.Results results;
    /**
     * Used as the only slide when the loaded record has no images.
     */
    private String defaultImage;

    /**
     * Image URLs for the gallery; replaced only when a load has images, so a load without images
     * keeps the earlier list.
     */
    private List<String> images = new ArrayList<>();


    @Inject
    ApiInterface apiInterface;

    @Inject
    RequestManager requestManager;

    @Inject
    AppConfig appConfig;

    // init view show
    @SuppressLint("SetTextI18n")
    private void setupViews() {
        // The refresh spinner can only be centred once the layout has a size, so this waits for a
        // layout pass and removes itself so it runs just once.
        Refresh.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Refresh.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Rect refreshRect = new Rect();
                Refresh.getDrawingRect(refreshRect);
                // Example: a 1000 px tall layout and a 40 px circle put the spinner's top at 500 -
                // 20 = 480, centring it vertically.
                Refresh.setProgressViewOffset(false, 0, refreshRect.centerY() - Refresh.getProgressCircleDiameter() / 2);
            }
        });

        rvSubServices.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        subServiceAdapter = new SubServiceAdapter();
        rvSubServices.setAdapter(subServiceAdapter);


        // Strikes through the old price while keeping any paint flags already set on the view.
        txtProductPrice.setPaintFlags(txtProductPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        Refresh.setColorSchemeResources(R.color.refresh1,
                R.color.refresh2,
                R.color.refresh3);
        Refresh.setOnRefreshListener(this);
        // The first load starts here; later loads come from onRefresh with the same id.
        presenter.getDetail(serviceId);


    }


    /**
     * The keys "int" and "String" must match the ones read back in injectDependencies.
     */
    public static DetailServiceFragment newInstance(int id, String defaultImage) {
        DetailServiceFragment fragment = new DetailServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("int", id);
        bundle.putString("String", defaultImage);
        fragment.setArguments(bundle);
        return fragment;
    }

    // open fragment
    private void openFragment(Fragment fragment) {
        // Any exception from the push is swallowed, so a failed navigation leaves the user on this
        // screen with no message.
        try {
            fragmentNavigation.pushFragment(fragment);
        } catch (Exception ignored) {
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void initViews() {
        setupViews();

    }


    @Override
    public void injectDependencies() {
        ((App) Objects.requireNonNull(getActivity())
                .getApplication()).getAppComponent().inject(this);
        // Needs apiInterface, so it must come after the inject call above.
        presenter = new DetailServicePresenter(this,
                DetailServiceRepository.create(apiInterface));


        // نگه داشتن مقادر ارسل شده از فرگمنت اخر برای سرویس
        if (getArguments() != null) {
            // getInt gives 0 when the key is absent and getString gives null, which leaves no
            // default image.
            serviceId = getArguments().getInt("int");
            defaultImage = getArguments().getString("String");

        }

    }


    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public void releasePresenter() {
        presenter.unsubscribe();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_service;
    }

    @Override
    public String getTitle() {
        return strDetailTitle;
    }

    @Override
    public void showServerError() {
        // Stops both the pull spinner and the loading overlay, since the presenter calls this when
        // the request fails.
        SnackbarHelper.showSnackbar(activity, txtDesc,
                activity.getResources().getString(R.string.serverErorr));
        Refresh.setRefreshing(false);
        layout_loading.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(DetailPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onRefresh() {

        presenter.getDetail(serviceId);

    }

    @Override
    public void hideLoading() {
        // Clears both loading indicators, including a pull spinner started by onRefresh.
        Refresh.setRefreshing(false);
        layout_loading.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // Only the overlay is shown here; the pull spinner is driven by the swipe gesture itself.
        layout_loading.setVisibility(View.VISIBLE);

    }

    void layoutNext() {
        // The count is read from the displayed text rather than from results, so add and minus
        // must keep that text in step; while it reads "0" the user gets a hint instead of moving
        // on.
        if (!txtCnts.getText().toString().equals("0")) {
            // An item of this service from an earlier tap is replaced, not repeated.
            for (int i = MainActivity.sequenceItems.size() - 1; i >= 0; i--)
                if (MainActivity.sequenceItems.get(i).getId() == serviceId) MainActivity.sequenceItems.remove(i);
            // Example: three plus taps make the text "3", so the item added is (serviceId, 3).
            MainActivity.sequenceItems.add(new ProjectSequence.SequenceItem(serviceId, Integer.parseInt(txtCnts.getText().toString())));
            // The shared list is written back into the shared model, along with the record's
            // category id, before the time-selection screen opens.
            MainActivity.sequenceModel.setServices(MainActivity.sequenceItems);
            MainActivity.sequenceModel.setServiceId(results.getCategory_id());
            openFragment(new SelectTimeFragment());
        } else
            SnackbarHelper.showSnackbar(activity, txtDesc,
                    activity.getResources().getString(R.string.selectServiceCount));

    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.showSnackbar(activity, txtDesc, message);
    }

    @SuppressLint("SetTextI18n")
    void add() {
        if (results != null) {
            // Example: a count of 2 becomes 3, the text shows "3", and the next button becomes
            // visible.
            results.setCount(results.getCount() + 1);

            txtCnts.setText("" + results.getCount());
            if (results.getCount() > 0)
                layoutNext.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    void minus() {
        if (results != null) {

            // The count never goes below 0: at 0 it stays 0, and reaching 0 hides the next button.
            results.setCount((results.getCount() > 0) ? results.getCount() - 1 : 0);
            txtCnts.setText("" + results.getCount());
            if (results.getCount() == 0)
                layoutNext.setVisibility(View.GONE);
        }

    }


    @Override
    public FragmentActivity attachActivity(Activity baseActivity) {
        // The cast throws ClassCastException if the host activity is not a FragmentActivity.
        this.activity = (FragmentActivity) baseActivity;
        return activity;
    }


    void sliderLayout() {

        // The gallery opens at the first image, and nothing happens while the list is empty.
        if (images != null && images.size() > 0) {
            Navigator.openGallery(activity, slider, images, images.get(0));

        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void showDetail(DetailService model) {


        // A null results object leaves every view as it was, including the count and the slider.
        if (model.getResults() != null) {

            results = model.getResults();

            subServiceAdapter.setData(model.getResults().getSubservices());

            txtProductTitle.setText(model.getResults().getTitle());

            // A null or empty description is replaced by " - " for the web view, and the check
            // below then hides the web view.
            String desc =(model.getResults().getDescription() != null && !model.getResults().getDescription().equals(""))
                    ?model.getResults().getDescription() :" - ";

            setupWebView(desc);

            webview.setVisibility(model.getResults().getDescription() != null && !model.getResults().getDescription().equals("") ? View.VISIBLE : View.GONE);

            // Example: a discount of 15 gives "%15 تخفیف "; 0 gives "%0", but the label is then
            // made invisible and still keeps its space in the layout.
            txtOffPercent.setText("%" + (model.getResults().getDiscount() != 0 ? model.getResults().getDiscount() : "0") + " تخفیف ");
            txtOffPercent.setVisibility((model.getResults().getDiscount() != 0 && model.getResults().getDiscount() != 0) ? View.VISIBLE : View.INVISIBLE);

            // The price line joins the formatted discounted price, the currency from AppConfig,
            // the unit-per text and the count unit, separated by spaces.
            txtDesc.setText(ActionHelper.formatPrice(String.valueOf(model.getResults().getPrice_with_discount())) + " " + appConfig.getCurrency() + " " + strUnitPer + " " + model.getResults().getCount_unit());


            // The slides of an earlier load are removed, so a refresh shows each image once.
            slider.removeAllSliders();
            if (model.getResults().getImages() != null && model.getResults().getImages().size() > 0) {
                images = model.getResults().getImages();
                for (int i = 0; i < model.getResults().getImages().size(); i++)
                    addSlide(model.getResults().getImages().get(i));
            } else {
                addSlide(defaultImage);
            }
        }

    }

    private void addSlide(String url) {
        // Each slide is built from one URL and added to the slider with its progress bar turned
        // on.
        com.glide.slider.library.slidertypes.BaseSliderView slideView = new DefaultSliderView(activity);
        slideView.image(url);
        slideView.setProgressBarVisible(true);
        slider.addSlider(slideView);
    }

    /**
     * Applies the same settings again on every call, then loads the given string as UTF-8 HTML
     * with no base URL.
     */
    private void setupWebView(String html_data) {
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setDatabaseEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setGeolocationEnabled(true);
        webview.getSettings().setSaveFormData(true);
        webview.getSettings().setSavePassword(true);

        webview.setVerticalScrollBarEnabled(false);

        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.setScrollbarFadingEnabled(false);
        // Passing false clears only the in-memory cache and keeps the cache files on disk.
        webview.clearCache(false);
        // ------------- Cache -----------------------------
        webview.getSettings().setAppCacheMaxSize(8 * 1024 * 1024); // 8MB
        webview.getSettings().setAppCachePath(activity.getApplicationContext().getCacheDir().getAbsolutePath());
        webview.getSettings().setAllowFileAccess(false);
        webview.getSettings().setAllowContentAccess(false);
        webview.getSettings().setAllowFileAccessFromFileURLs(false);
        webview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // ------------- End Cache -----------------------------
        webview.setPadding(0, 0, 0, 0);
        webview.getSettings().setDefaultTextEncodingName("utf-8");

        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true);
        }


        webview.getSettings().setAppCachePath(activity.getCacheDir().getAbsolutePath());


        webview.getSettings().setPluginState(WebSettings.PluginState.OFF);
        webview.setWebViewClient(new CustomWebViewClient());
        // loadData treats html_data as page content, so the description is rendered as HTML, not
        // opened as a URL.
        webview.loadData(html_data, "text/html; charset=utf-8", "utf-8");
    }

}
