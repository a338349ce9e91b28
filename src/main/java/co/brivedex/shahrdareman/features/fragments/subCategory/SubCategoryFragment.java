/*
 * Screen that lists the child categories of the category passed in its arguments, as a two-column
 * grid with pull-to-refresh. initViews reads that category, sets the title and asks
 * SubCategoryPresenter to load its children; the presenter calls back showLoading, showCategories
 * or showMessage, showServerError, and hideLoading. Tapping an item opens another instance of this
 * screen when the item has children, or a ServiceFragment when it has none, so the user drills
 * down level by level.
 */
package co.brivedex.shahrdareman.features.fragments.subCategory;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Category;
import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.adapter.SubCategoryAdapter;
import co.brivedex.shahrdareman.snackbar.SnackbarHelper;
import co.brivedex.shahrdareman.features.fragments.service.ServiceFragment;
import co.brivedex.shahrdareman.ui.base.BaseFragment;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SubCategoryFragment extends BaseFragment implements SubCategoryView, SubCategoryAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {


    RecyclerView rvSubCategory;
    ConstraintLayout layout_loading;
    SwipeRefreshLayout Refresh;

    ImageView empty_image;
    TextView empty_title1, empty_title2, txtTitle;
    Button empty_btn;
    View empty_view;
    ApiInterface apiInterface;
    RequestManager imageLoader;
    String strAppNameHeader;
    private FragmentActivity activity;
    private SubCategoryPresenterContract presenter;
    private SubCategoryAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * Last list received from the server; showCategories replaces it wholesale.
     */
    private List<Category.Results> categories = new ArrayList<>();
    /**
     * Holds at most the id of the current category, because initViews clears it before adding one.
     */
    private ArrayList<Integer> selectedIds = new ArrayList<>();
    /**
     * Category this screen was opened for; it stays null when no arguments were given, and
     * onRefresh then does nothing.
     */
    private Category.Results selectedCategory;

    /**
     * The category is wrapped with Parcels.wrap before storing, and unwrapped with Parcels.unwrap in
     * onViewCreated under the key "list".
     */
    public static SubCategoryFragment newInstance(Category.Results category) {
        SubCategoryFragment fragment = new SubCategoryFragment();
        Bundle args = new Bundle();
        args.putParcelable("list", org.parceler.Parcels.wrap(category));
        fragment.setArguments(args);
        return fragment;
    }

    private void pushFragment(Fragment fragment) {
        try {
            // Any exception thrown by the navigation call is caught and dropped, so a failed push
            // leaves the current screen showing.
            fragmentNavigation.pushFragment(fragment);
        } catch (Exception e) {

        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_subcategory;
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public String getTitle() {
        return strAppNameHeader;
    }

    @Override
    public void injectDependencies() {
        ((App) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(this);
        // Injection on the line above must run first because it fills apiInterface; the presenter
        // constructor also calls setPresenter, so the field ends up with the same object either
        // way.
        this.presenter = new SubCategoryPresenter(this,
                SubCategoryRepository.getInstance(apiInterface));
    }


    @Override
    public void initViews() {
        // Two columns, vertical scrolling, not reversed.
        layoutManager = new GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false);
        rvSubCategory.setLayoutManager(layoutManager);

        adapter = new SubCategoryAdapter(imageLoader);
        adapter.setOnItemClickListener(this);
        rvSubCategory.setAdapter(adapter);


        if (getArguments() != null) {
            selectedCategory = org.parceler.Parcels.unwrap(getArguments().getParcelable("list"));
            selectedIds.clear();
            if (selectedCategory != null) {
                // Without a selected category txtTitle is left untouched.
                txtTitle.setText(selectedCategory.getTitle());
                selectedIds.add(selectedCategory.getId());
            }
        }

        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);
        Refresh.setOnRefreshListener(this);
        Refresh.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on the first layout pass, so the offset
                        // below is computed once; the older method name is used only below Jelly
                        // Bean.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            Refresh.getViewTreeObserver().removeOnGlobalLayoutListener(
                                    this);
                        } else {
                            Refresh.getViewTreeObserver().removeGlobalOnLayoutListener(
                                    this);
                        }

                        Rect rect = new Rect();
                        Refresh.getDrawingRect(rect);
                        // Sets the spinner's end position so the circle sits at the vertical
                        // centre: for a 1000 px tall layout and a 40 px circle, centerY is 500 and
                        // the offset is 500 - 20 = 480.
                        Refresh.setProgressViewOffset(false, 0, rect.centerY() - Refresh.getProgressCircleDiameter() / 2);
                    }
                });


        presenter.loadCategories(selectedCategory.getId());


        rvSubCategory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

//                enable swipeRefreshLayout if top of recyclerView has reached
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ?
                                0 : recyclerView.getChildAt(0).getTop();
                // A first child whose top is at or below the list top (top >= 0) allows refresh;
                // an empty list counts as top 0, so refresh stays enabled.
                Refresh.setEnabled(topRowVerticalPosition >= 0);


                // When the layout manager exists this overrides the check above: refresh is
                // enabled only when the first fully visible item is position 0, or when none is
                // fully visible and the call returns -1.
                if (layoutManager != null) {
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
                        Refresh.setEnabled(false);
                    } else {
                        Refresh.setEnabled(true);
                    }
                }

            }
        });
    }


    @Override
    public void showCategories(Category category) {

        // Non-empty results hide the empty view (type 2) and go to the adapter; null or empty
        // results show the not-found state (type 0).
        if (category.getResults() != null && category.getResults().size() > 0) {
            showEmptyState(2);

            // clear() empties the list object held before; the field then points at the server's
            // own list, which is what the adapter receives.
            categories.clear();
            categories = category.getResults();
            adapter.setItems(categories);

        } else {
            showEmptyState(0);
        }
    }

    /**
     * Type 0 shows the not-found image and text, 1 the no-connection image and text, 2 hides the
     * empty view and shows the grid; any other value leaves the empty view shown over a hidden
     * grid with its previous content.
     */
    private void showEmptyState(int type) {
        empty_view.setVisibility(View.VISIBLE);
        rvSubCategory.setVisibility(View.GONE);

        switch (type) {
            //not found category
            case 0:
                empty_image.setImageResource(R.drawable.empty_report);
                empty_title1.setText(activity.getResources().getString(R.string.subcategoryEmpty));
                break;
            //no internet
            case 1:
                empty_image.setImageResource(R.drawable.net);
                empty_title1.setText(activity.getResources().getString(R.string.nointernet));
                break;
            //hide empty view
            case 2:
                // Case 2 reverses the two visibility changes made before the switch.
                empty_view.setVisibility(View.GONE);
                rvSubCategory.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void showServerError() {
        // Also clears both loading indicators, the same way hideLoading does.
        SnackbarHelper.showSnackbar(activity, rvSubCategory, activity.getResources().getString(R.string.serverErorr));
        Refresh.setRefreshing(false);
        layout_loading.setVisibility(View.GONE);

    }

    @Override
    public void showMessage(String msg) {
        SnackbarHelper.showSnackbar(activity, rvSubCategory, msg);
    }

    @Override
    public void setPresenter(SubCategoryPresenterContract presenter) {
        this.presenter = presenter;
    }

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        this.activity = (FragmentActivity) activity;
        return this.activity;
    }


    @Override
    public void hideLoading() {
        // Clears both the pull-to-refresh spinner and the full loading overlay, while showLoading
        // turns on only the overlay.
        Refresh.setRefreshing(false);
        layout_loading.setVisibility(View.GONE);

    }

    @Override
    public void showLoading() {
        layout_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {

        // Reloads the same parent id; without a selected category the swipe does nothing here.
        if (selectedCategory != null)
            presenter.loadCategories(selectedCategory.getId());
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
    }

    @Override
    public void releasePresenter() {
        // stop() clears the presenter's disposables, cancelling a load still in flight.
        presenter.stop();
    }


    @Override
    public void onCategoryClick(Category.Results results) {

        Fragment fragment;
        // An item with children drills down into another SubCategoryFragment, a leaf opens its
        // services: children_count 3 pushes this screen again, 0 pushes ServiceFragment.
        if (results.getChildren_count() > 0) {
            fragment = SubCategoryFragment.newInstance(results);
        } else {
            fragment = ServiceFragment.newInstance(results);
        }
        pushFragment(fragment);


    }

}
