/*
 * First booking screen: it lists one category's services in a two-column grid and lets the user
 * filter them by title. On next, it records the services whose count is above zero and opens the
 * time step. It is the view half of a presenter pair: injectDependencies builds a
 * ServicePresenterImpl over the shared repository, onResume starts it and releasePresenter stops
 * it. The presenter calls back through ServiceView with loading, results and errors. The full
 * result list is kept in services, so search filtering and goNext work from it, while the adapter
 * is given filtered lists.
 */
package co.brivedex.shahrdareman.features.fragments.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Category;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.ProjectSequence;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Services;
import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.adapter.ServicesAdapter;
import co.brivedex.shahrdareman.ui.base.BaseFragment;
import co.brivedex.shahrdareman.data.preferences.AppConfig;
import co.brivedex.shahrdareman.snackbar.SnackbarHelper;
import co.brivedex.shahrdareman.features.activities.mainActivity.MainActivity;
import co.brivedex.shahrdareman.features.fragments.detailServices.DetailServiceFragment;
import co.brivedex.shahrdareman.features.fragments.selectTime.SelectTimeFragment;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ServiceFragment extends BaseFragment implements ServiceView, ServicesAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, TextWatcher {

    String strProductCategory;
    RecyclerView rvServices;
    SwipeRefreshLayout Refresh;
    ConstraintLayout layout_loading;
    EditText edtSearch;
    View empty_view;
    TextView empty_title1;
    TextView empty_title2;
    ImageView empty_image;
    Button empty_btn;
    CardView layoutNext;
    RequestManager glide;
    AppConfig appConfig;
    ApiInterface apiService;
    private ServicePresenter presenter;
    private FragmentActivity activity;
    private ServicesAdapter adapter;
    /**
     * The category passed in by newInstance; its id drives loading and becomes the order's service
     * id.
     */
    private Category.Results category;
    /**
     * Holds the latest non-empty result list from the presenter; an empty response leaves it
     * unchanged.
     */
    private List<Services.Results> services = new ArrayList<>();
    private ArrayList<Integer> selectedCategoryIds = new ArrayList<>();
    private GridLayoutManager layoutManager;

    @SuppressLint({"SetTextI18n", "CheckResult"})
    private void setupViews() {



        Refresh.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        // Ensure you call it only once :
                        Refresh.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // Center the refresh indicator vertically in the layout
                        Rect rect = new Rect();
                        Refresh.getDrawingRect(rect);
                        // Example: a drawing rect 1000 px tall with an 80 px circle gives 500 - 40
                        // = 460 px as the spinner's resting offset.
                        Refresh.setProgressViewOffset(false, 0, rect.centerY() - Refresh.getProgressCircleDiameter() / 2);
                    }
                });


        // Two columns, vertical scrolling, not reversed.
        layoutManager = new GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false);
        rvServices.setLayoutManager(layoutManager);


        adapter = new ServicesAdapter(glide);
        adapter.setOnItemClickListener(this);

        rvServices.setAdapter(adapter);

        if (getArguments() != null) {
            // The arguments hold the category wrapped by Parceler under "list", and unwrap
            // reverses what newInstance did.
            category = org.parceler.Parcels.unwrap(getArguments().getParcelable("list"));
            selectedCategoryIds.clear();
            if (category != null)
                fragmentNavigation.updateToolbar(strProductCategory + " " + category.getTitle(), true);
            if (category != null)
                selectedCategoryIds.add(category.getId());
        }

        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);
        Refresh.setOnRefreshListener(this);
        edtSearch.addTextChangedListener(this);


        // The first load uses the category's id directly, so the "list" argument must hold a
        // category; later loads come from onRefresh.
        presenter.loadServices(category.getId());


    }

    /**
     * Keeps, in their original order, the models whose title contains the query, ignoring case; an
     * empty query keeps them all. Example: "WASH" matches "Car washing" but not "Cleaning".
     */
    private List<Services.Results> filterServices(List<Services.Results> models, String query) {
        final String lowerCaseQuery = query.toLowerCase();

        final List<Services.Results> filteredModelList = new ArrayList<>();
        for (Services.Results model : models) {
            final String text = model.getTitle().toLowerCase();
            if (text.contains(lowerCaseQuery)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    public static ServiceFragment newInstance(Category.Results list) {
        final ServiceFragment fragment = new ServiceFragment();
        final Bundle args = new Bundle();
        args.putParcelable("list", org.parceler.Parcels.wrap(list));
        fragment.setArguments(args);
        return fragment;
    }

    private void openFragment(Fragment fragment) {
        try {
            fragmentNavigation.pushFragment(fragment);
        } catch (Exception e) {
        }
    }

    // 0: empty list, 1: no connection, 2: show the list
    private void showState(int state) {
        // Starts from the empty view. Only state 2 swaps back to the list, and any other value
        // keeps the previous image and title.
        empty_view.setVisibility(View.VISIBLE);
        rvServices.setVisibility(View.GONE);

        switch (state) {
            case 0:
                empty_image.setImageResource(R.drawable.empty_report);
                empty_title1.setText(activity.getResources().getString(R.string.productEmpty));
                break;
            case 1:
                empty_image.setImageResource(R.drawable.net);
                empty_title1.setText(activity.getResources().getString(R.string.nointernet));
                break;
            case 2:
                empty_view.setVisibility(View.GONE);
                rvServices.setVisibility(View.VISIBLE);

                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_serivce;
    }

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        this.activity = (FragmentActivity) activity;
        return this.activity;
    }

    @Override
    public String getTitle() {
        // Without a category the title is just the prefix.
        return category == null ? strProductCategory : strProductCategory + " " + category.getTitle();
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public void injectDependencies() {
        App app = (App) Objects.requireNonNull(getActivity()).getApplication();
        app.getAppComponent().inject(this);
        // The presenter is created after injection, so apiService is already set.
        presenter = new ServicePresenterImpl(this, ServiceRepository.getInstance(apiService));
    }

    @Override
    public void initViews() {
        setupViews();
    }

    @Override
    public void releasePresenter() {
        presenter.stop();
    }

    @Override
    public void showError() {
        // Stops both the pull-to-refresh spinner and the loading overlay before reporting the
        // error.
        Refresh.setRefreshing(false);
        layout_loading.setVisibility(View.GONE);
        SnackbarHelper.showSnackbar(activity, rvServices, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void onItemClick(Services.Results results) {
        // Opens the detail screen for the tapped service's id and cover.
        openFragment(DetailServiceFragment.newInstance(results.getId(), results.getCover()));
    }

    @Override
    public void showServices(Services response) {
        // A null or empty result shows state 0 and keeps the old list in services, which goNext
        // still uses.
        if (response.getResults() == null || response.getResults().size() <= 0) {
            showState(0);
        } else {
            showState(2);
            // The old list is cleared before the field switches to the response's list, which the
            // adapter also receives.
            services.clear();
            services = response.getResults();
            adapter.setItems(response.getResults());
        }
    }

    @Override
    public void setPresenter(ServicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.showSnackbar(activity, rvServices, message);
    }

    @Override
    public void setUserVisibleHint(boolean visibleToUser) {
        super.setUserVisibleHint(visibleToUser);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Filtering starts from the full list each time, so deleting characters widens the results
        // again, and the scroll resets to the top.
        if (services != null && adapter != null) {

            final List<Services.Results> filteredModelList = filterServices(services, s.toString());

            adapter.setFilteredItems(filteredModelList);
            rvServices.scrollToPosition(0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void hideLoading() {
        Refresh.setRefreshing(false);
        layout_loading.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // Shows only the overlay; hideLoading and showError also stop the refresh spinner.
        layout_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {


        // Without a category, a pull does not reload.
        if (category != null)
            presenter.loadServices(category.getId());


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    void goNext() {
        // sequenceItems is shared and is rebuilt from scratch on each press. Example: three
        // services with counts 0, 2 and 1 give two items, (id, 2) and (id, 1).
        MainActivity.sequenceItems.clear();
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i).getCnt() > 0) {

                MainActivity.sequenceItems
                        .add(new ProjectSequence.SequenceItem(services.get(i).getId(), services.get(i).getCnt()));

            }
        }

        MainActivity.sequenceModel.setServices(MainActivity.sequenceItems);
        // The order's service id is the chosen category; the provider request sends it.
        MainActivity.sequenceModel.setServiceId(category.getId());

        // The time step gets the first service's gender_important flag. With no services loaded
        // nothing opens, although the model has already been updated.
        if (services != null && services.size() > 0)
            openFragment(SelectTimeFragment.newInstance(services.get(0).getGender_important()));
    }


    @Override
    public void onResume() {
        super.onResume();
        // start runs on every resume and is paired with stop in releasePresenter.
        presenter.start();
    }
}
