/*
 * Bottom sheet for picking a region within one city. It loads regions for the given cityId through
 * a presenter, shows them in a searchable RecyclerView, and posts the chosen item on the app's
 * RxBus before closing. loadArguments must run before initViews, because it injects apiService,
 * builds the presenter and reads both ids that initViews uses. The presenter calls back through
 * the RegionView methods, and releaseResources stops it so that late responses are dropped.
 */
package co.brivedex.shahrdareman.Sheets.region;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.BaseModel.RegionBase;
import co.brivedex.shahrdareman.Models.BaseModel.RegionResponse;
import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.Sheets.BaseBottomSheet;
import co.brivedex.shahrdareman.utils.helper.ActionHelper;
import co.brivedex.shahrdareman.adapter.SelectRegionAdapter;
import co.brivedex.shahrdareman.snackbar.SnackbarHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RegionListSheet extends BaseBottomSheet implements SearchView.OnQueryTextListener, SelectRegionAdapter.RegionSelectListener, RegionView {

    private SelectRegionAdapter adapter;
    /**
     * Id of the region chosen earlier, from the "id" argument. It stays 0 without arguments.
     */
    private int regionId;
    /**
     * City whose regions are requested, from the "cityId" argument. It also defaults to 0.
     */
    private int cityId;
    private RegionPresenter presenter;
    /**
     * Unfiltered list from the last successful response, used as the base for every search. It is
     * null before data arrives.
     */
    private List<RegionBase> regions;

    @BindView(R.id.layout_loading)
    ConstraintLayout layout_loading;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.inThis)
    TextView txtTitle;
    @BindString(R.string.region)
    String strTitle;
    @BindString(R.string.hintSearchRegion)
    String strHintSearch;
    
    
    @Inject
    ApiInterface apiService;


    /**
     * Stores the two ids under "id" and "cityId", the keys that initPresenter reads back.
     */
    public static RegionListSheet newInstance(int regionId, int cityId) {
        RegionListSheet regionListSheet = new RegionListSheet();
        Bundle bundle = new Bundle();
        bundle.putInt("id", regionId);
        bundle.putInt("cityId", cityId);
        regionListSheet.setArguments(bundle);
        return regionListSheet;
    }

    private void initPresenter() {

        // Must come before the presenter is built, since apiService is handed to
        // RegionRemoteSource.
        loadModuleDependencies();
        // The constructor also calls setPresenter(this), so this field is assigned the same object
        // twice.
        presenter = new RegionPresenterImpl(getActivity(), this, RegionRemoteSource.getInstance(apiService));
        if (getArguments() != null) {
            regionId = getArguments().getInt("id");
            cityId = getArguments().getInt("cityId");
        }
    }
    
    
    private void loadModuleDependencies() {
        ((App) Objects.requireNonNull(getActivity()).getApplication())
                .getAppComponent()
                .inject(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_select_city;
    }

    @Override
    public void loadArguments() {
        initPresenter();
    }


    @SuppressLint("RtlHardcoded")
    @Override
    public void initViews() {

        txtTitle.setText(strTitle);

        searchView.setQueryHint(strHintSearch);

        // Opens the search field at once and keeps it open instead of collapsing it to an icon.
        searchView.setIconified(false);
        searchView.setIconifiedByDefault(false);

        // Styles the SearchView's inner text field through its AppCompat id. The hardcoded RIGHT
        // gravity is why the RTL lint check is suppressed.
        SearchView.SearchAutoComplete searchText = searchView.findViewById(R.id.search_src_text);
        searchText.setHintTextColor(getResources().getColor(R.color.divider_grey));
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.title1));
        searchText.setTextColor(getResources().getColor(R.color.black));
        searchText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        searchView.setOnQueryTextListener(this);

        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Scrolling toward later items hides the keyboard; txtTitle is only the anchor
                // view for that call.
                if (dy > 0)
                    ActionHelper.hideKeyboard(txtTitle);
            }
        });

        adapter = new SelectRegionAdapter(getActivity());
        recycler.setAdapter(adapter);
        adapter.setListener(this);
        recycler.setAdapter(adapter);
        // The selected id is set before data arrives. The request for this city's regions is
        // started only once the adapter and listener are in place.
        adapter.setSelectedId(regionId);
        presenter.loadRegions(cityId);

    }

    private void scrollToTop() {
        // Guards against a click after the bindings have set recycler to null.
        if (recycler != null) {
            recycler.smoothScrollToPosition(0);
        }
    }
    
    
    @Override
    public void releaseResources() {
        // Disposes of the presenter's subscriptions, so a pending request no longer updates this
        // view.
        presenter.stop();
    }

    @Override
    public void onRegionSelected(RegionBase regionBase) {
        // Posts the chosen region on the bus for listeners, then closes the sheet.
        App.getRxBus().send(regionBase);
        dismiss();
    }

    @Override
    public void showRegions(RegionResponse response) {
        // Keeps the raw list for filtering. Any query already typed is not reapplied here.
        regions = response.getResults().getItems();
        adapter.setItems(regions);
    }

    @Override
    public void setPresenter(RegionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.showSnackbar(Objects.requireNonNull(getActivity()), recycler, message);
    }

    @Override
    public void hideLoading() {
        layout_loading.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        layout_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showServerError() {
        SnackbarHelper.showSnackbar(Objects.requireNonNull(getActivity()), recycler, getResources().getString(R.string.serverErorr));
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing before the first response changes nothing. The result is true either way, marking
        // the change as handled.
        if (regions != null) {
            List<RegionBase> filteredList = filterRegions(regions, newText);
            adapter.updateItems(filteredList);
            recycler.scrollToPosition(0);
        }
        return true;
    }

    /**
     * Keeps regions whose title contains the query, ignoring case and preserving order. An empty
     * query keeps all of them. For example, "NOR" becomes "nor", which keeps "North 2" and drops
     * "East 5".
     */
    private List<RegionBase> filterRegions(List<RegionBase> regions, String query) {
        String lowerCaseQuery = query.toLowerCase();
        List<RegionBase> filteredList = new ArrayList<>();

        for (RegionBase region : regions) {
            if (region.getTitle().toLowerCase().contains(lowerCaseQuery)) {
                filteredList.add(region);
            }
        }

        return filteredList;
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false hands submit to SearchView's default behaviour; the list is already
        // filtered on each keystroke.
        return false;
    }


    @Override
    public void onCancel() {
        // Closes the sheet without posting anything on the bus.
        dismiss();
    }

    /**
     * A title tap smooth-scrolls the list back to the first region.
     */
    @OnClick(R.id.inThis)
    void inThis() {
        scrollToTop();
    }

}
