/*
 * Home screen that shows an image slider above a two-column category grid inside a pull-to-refresh
 * layout. HomePresenter fetches the categories and the slider data and calls back into this
 * fragment through HomeView, and a swipe reloads both. Tapping a category pushes either a
 * subcategory screen or a service screen, depending on whether the category has children. While
 * the fragment is resumed, its root view holds focus so that it can catch the back key and require
 * a second press before the app exits.
 */
package co.brivedex.shahrdareman.features.fragments.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Category;
import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.adapter.CategoryAdapter;
import co.brivedex.shahrdareman.snackbar.SnackbarHelper;
import co.brivedex.shahrdareman.utils.helper.ActionHelper;
import co.brivedex.shahrdareman.data.home.SliderResponse;
import co.brivedex.shahrdareman.ui.base.BaseFragment;
import co.brivedex.shahrdareman.features.fragments.service.ServiceFragment;
import co.brivedex.shahrdareman.features.fragments.subCategory.SubCategoryFragment;

import com.bumptech.glide.RequestManager;
import com.glide.slider.library.SliderLayout;

import java.util.Objects;

public class HomeFragment extends BaseFragment implements HomeView, SwipeRefreshLayout.OnRefreshListener, CategoryAdapter.CategoryClickListener {
    SwipeRefreshLayout Refresh;
    RecyclerView rvCategory;
    SliderLayout slider;
    RequestManager requestManager;
    ApiInterface apiInterface;
    /**
     * HomeFragment_ViewBinding fills both strings from resources: strHome is returned as the
     * screen title, and double_backpress is the hint shown on the first back press.
     */
    String strHome, double_backpress;
    /**
     * True during the window after a first back press; a delayed task on the main-thread Handler
     * sets it back to false.
     */
    private boolean backPressed = false;
    private HomePresenter presenter;
    private GridLayoutManager gridLayoutManager;
    private CategoryAdapter categoryAdapter;
    /**
     * Set by attachActivity and used as the context for the grid, the slides and every snackbar,
     * so showError and setupViews dereference it and need it set first.
     */
    private androidx.fragment.app.FragmentActivity activity;

    @SuppressLint("CheckResult")
    private void setupViews() {
        Refresh.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so the offset is computed once, on the first layout,
                // when the layout already has a real height.
                Refresh.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Rect scrollBounds = new Rect();
                Refresh.getDrawingRect(scrollBounds);
                // Show the refresh indicator vertically centered in the layout
                float top = scrollBounds.centerY() - Refresh.getProgressCircleDiameter() / 2;
                Refresh.setProgressViewOffset(false, 0, (int) top);
            }
        });
        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);
        // Two columns, vertical orientation, not reversed.
        gridLayoutManager = new GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false);
        rvCategory.setLayoutManager(gridLayoutManager);
        categoryAdapter = new CategoryAdapter(requestManager);
        categoryAdapter.setOnCategoryClickListener(this);
        rvCategory.setAdapter(categoryAdapter);

        Refresh.setOnRefreshListener(this);

        // Initial load; onRefresh repeats the same pair of calls.
        presenter.loadCategories();
        presenter.getSlider();
        rvCategory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh is only allowed while the list is at its top
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0)
                                ? 0 : recyclerView.getChildAt(0).getTop();

                Refresh.setEnabled(topRowVerticalPosition >= 0);
                // gridLayoutManager is assigned above, so this check decides the final state: a
                // first fully visible position of 0, or -1 when no item is fully visible, enables
                // refresh, while 1 or more disables it.
                if (gridLayoutManager != null) {
                    if (gridLayoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
                        Refresh.setEnabled(false);
                    } else
                        Refresh.setEnabled(true);
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    private void addSlide(String title, String description) {
        // The first argument goes to image(), so it is loaded as the slide's picture rather than
        // shown as text.
        final com.glide.slider.library.slidertypes.BaseSliderView defaultSlider = new com.glide.slider.library.slidertypes.TextSliderView(activity);

        defaultSlider.image(title);

        defaultSlider.description(description);

        defaultSlider.setProgressBarVisible(false);
        slider.addSlider(defaultSlider);
    }

    private void showFragment(Fragment addFragment) {
        // Any exception from pushFragment is caught and dropped, so a failed push leaves this
        // screen shown with no message.
        try {
            fragmentNavigation.pushFragment(addFragment);
        } catch (Exception ex) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public boolean hasBackButton() {
        return false;
    }

    @Override
    public String getTitle() {
        return strHome;
    }

    @Override
    public void initViews() {
        setupViews();
    }

    @Override
    public void injectDependencies() {
        // Injection must come first: the repository below is built from the injected apiInterface.
        App.getInstance().getAppComponent().inject(this);
        // HomePresenterImpl's constructor also calls setPresenter with the same object, so the
        // field ends up holding this presenter either way.
        presenter = new HomePresenterImpl(this, HomeRepositoryImpl.getInstance(apiInterface));
    }

    @Override
    public void releasePresenter() {
        // Clearing the presenter's disposables stops pending requests from calling back into this
        // fragment.
        presenter.stop();
    }

    @Override
    public void showLoading() {
        // Only the category request drives the spinner, since the slider request's start and
        // finish hooks are empty.
        Refresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        Refresh.setRefreshing(false);
    }

    @Override
    public void showError() {
        Refresh.setRefreshing(false);
        // This runs once per failed request, so if both loads fail, two snackbars are requested.
        SnackbarHelper.showSnackbar(this.activity, Refresh, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void onRefresh() {
        presenter.loadCategories();
        presenter.getSlider();
    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.showSnackbar(activity, Refresh, message);
    }

    @Override
    public androidx.fragment.app.FragmentActivity attachActivity(Activity activity) {
        // The cast throws ClassCastException if the host is not a FragmentActivity.
        return this.activity = (androidx.fragment.app.FragmentActivity) activity;
    }

    @Override
    public void setPresenter(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void openCategory(Category.Results category) {
        // Example: a category with children_count 3 opens SubCategoryFragment; one with 0 opens
        // ServiceFragment.
        Fragment fragment = category.getChildren_count() > 0
                ? SubCategoryFragment.newInstance(category)
                : ServiceFragment.newInstance(category);
        showFragment(fragment);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must exist once the fragment is resumed; otherwise requireNonNull throws.
        Objects.requireNonNull(getView()).setFocusableInTouchMode(true);
        getView().requestFocus();
        // Back must be pressed twice within 3.5 seconds to leave the app
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_DOWN is handled, and ACTION_UP falls through to return false. The first
            // back press is also not consumed, so other back handling still sees it.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (backPressed) {
                        ActionHelper.exitApp(activity);
                        return true;
                    } else {
                        SnackbarHelper.showSnackbar(activity, slider, double_backpress);
                        backPressed = true;
                        // Handler() binds to the calling thread's looper, which is the main thread
                        // here, so the flag is reset on the same thread that reads it.
                        new Handler().postDelayed(() -> backPressed = false, 3500);
                    }
                }
            }
            return false;
        });
    }

    /**
     * Shown again when the fragment above is popped (no resume then): once it is visible, the root
     * view takes the back key again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        View view = getView();
        if (!hidden && view != null) view.post(view::requestFocus);
    }

    @Override
    public void showCategories(Category categories) {
        // A null or empty result hides the grid and leaves the adapter's earlier items in place; a
        // non-empty result replaces them.
        if (categories.getResults() != null && categories.getResults().size() > 0) {
            categoryAdapter.setItems(categories.getResults());
            rvCategory.setVisibility(View.VISIBLE);
        } else
            rvCategory.setVisibility(View.GONE);

    }

    @Override
    public void showSliders(SliderResponse sliderResponses) {
        // Existing slides are removed first so a refresh replaces the set instead of appending to
        // it; a null or empty result leaves the slider empty.
        slider.removeAllSliders();
        if (sliderResponses.getResults() != null && sliderResponses.getResults().size() > 0) {
            for (int i = 0; i < sliderResponses.getResults().size(); i++) {
                addSlide(sliderResponses.getResults().get(i).getTitle(), sliderResponses.getResults().get(i).getDescription());
            }
        }
    }
}
