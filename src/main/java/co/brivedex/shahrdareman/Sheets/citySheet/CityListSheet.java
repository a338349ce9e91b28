/*
 * Shows a bottom sheet listing all cities, with a search field that filters the list locally and
 * the current city marked as selected. loadArguments builds the presenter over CityRemoteSource
 * and reads the selected id. initViews configures the widgets and starts loading. The presenter is
 * used at the end of setupViews, so loadArguments must run before initViews. The full list from
 * the latest successful response is kept in cities, and every keystroke filters that full list
 * again. Picking a city posts it on the app-wide RxBus and closes the sheet.
 */
package co.brivedex.shahrdareman.Sheets.citySheet;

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

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.BaseModel.CitiesResponse;
import co.brivedex.shahrdareman.Models.BaseModel.CityBase;
import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.Sheets.BaseBottomSheet;
import co.brivedex.shahrdareman.adapter.SelectCityAdapter;
import co.brivedex.shahrdareman.snackbar.SnackbarHelper;
import co.brivedex.shahrdareman.utils.helper.ActionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CityListSheet extends BaseBottomSheet implements
        SearchView.OnQueryTextListener, SelectCityAdapter.CityCallback, CityListView {

    /**
     * Filled by the app component's inject call and then handed to the remote source.
     */
    ApiInterface apiInterface;
    /**
     * The view fields and the two strings below are assigned by CityListSheet_ViewBinding and set
     * to null again on unbind.
     */
    ConstraintLayout layout_loading;
    SearchView searchView;
    RecyclerView recycler;
    TextView txtTitle;
    /**
     * Null until the first successful load, so typing before then filters nothing.
     */
    private List<CityBase> cities;
    private SelectCityAdapter adapter;
    private CityListPresenter presenter;
    /**
     * Id of the currently chosen city. It stays 0 when the sheet has no arguments.
     */
    private int cityId;
    String strTitle, strHintSearch;

    /**
     * Injection must come first, because the remote source is built from apiInterface. The
     * presenter constructor also calls setPresenter, so both assignments hold the same object.
     */
    private void initDependencies() {
        ((App) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(this);
        presenter = new CityListPresenterImpl(getActivity(), this,
                CityRemoteSource.getInstance(apiInterface));

        // "id" is the key that newInstance writes. getInt returns 0 if the key is absent.
        if (getArguments() != null) cityId = getArguments().getInt("id");

    }

    @SuppressLint("RtlHardcoded")
    private void setupViews() {
        txtTitle.setText(strTitle);
        searchView.setQueryHint(strHintSearch);
        // Both calls keep the search field expanded from the start instead of collapsing it to an
        // icon.
        searchView.setIconified(false);
        searchView.setIconifiedByDefault(false);
        // search_src_text is the SearchView's inner text field, which is styled directly because
        // SearchView exposes no setters for hint color, size or gravity.
        SearchView.SearchAutoComplete searchAutoComplete =
                searchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setHintTextColor(getResources().getColor(R.color.divider_grey));
        searchAutoComplete.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.title1));
        searchAutoComplete.setTextColor(getResources().getColor(R.color.black));
        // Uses RIGHT instead of END for right-to-left text, which is why RtlHardcoded is
        // suppressed.
        searchAutoComplete.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        searchView.setOnQueryTextListener(this);

        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A positive dy means the list is scrolling down, so the keyboard is hidden to
                // make room. txtTitle is passed as a view from the same window.
                if (dy > 0) ActionHelper.hideKeyboard(txtTitle);
            }
        });
        adapter = new SelectCityAdapter(getActivity());
        recycler.setAdapter(adapter);
        adapter.setCallback(this);
        recycler.setAdapter(adapter);
        // Tells the adapter which city to mark before any data arrives.
        adapter.setSelectedId(cityId);
        // The adapter is already attached, so the results can be shown as soon as the presenter
        // delivers them.
        presenter.loadCities();

    }


    /**
     * Guarded because recycler becomes null after unbind.
     */
    private void scrollToTop() {
        if (recycler != null) recycler.smoothScrollToPosition(0);
    }

    /**
     * Case-insensitive substring match that keeps the original order. For example, the query "AR"
     * becomes "ar" and keeps a title such as "Karaj". An empty query matches every city, because
     * contains("") is true.
     */
    private List<CityBase> filterCities(List<CityBase> cities, String query) {
        final String lowerCaseQuery = query.toLowerCase();
        final List<CityBase> filteredModeList = new ArrayList<>();
        for (CityBase model : cities) {
            final String text = model.getTitle().toLowerCase();
            if (text.contains(lowerCaseQuery)) filteredModeList.add(model);
        }
        return filteredModeList;
    }

    /**
     * Stores the chosen id under "id", which initDependencies reads back.
     */
    public static CityListSheet newInstance(int cityId) {
        final CityListSheet fragment = new CityListSheet();
        final Bundle arguments = new Bundle();
        arguments.putInt("id", cityId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initViews() {
        setupViews();

    }

    @Override
    public void loadArguments() {
        initDependencies();

    }

    /**
     * Clears the presenter's subscriptions so a late response does not update views that may
     * already be unbound.
     */
    @Override
    public void releaseResources() {
        presenter.stop();

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_select_city;
    }

    @Override
    public void showServerError() {
        SnackbarHelper.showSnackbar(
                Objects.requireNonNull(getActivity()),
                recycler,
                getResources().getString(R.string.serverErorr));
    }

    /**
     * Subscribers to App.getRxBus() receive the chosen CityBase. The sheet then closes itself.
     */
    @Override
    public void onCitySelected(CityBase city) {
        App.getRxBus().send(city);
        dismiss();

    }

    /**
     * Replaces the adapter contents with the complete list, independent of any text already in the
     * search field.
     */
    @Override
    public void showCities(CitiesResponse response) {
        cities = response.getResults().getCities();
        adapter.replaceCities(cities);
    }


    @Override
    public void setPresenter(CityListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.showSnackbar(
                Objects.requireNonNull(getActivity()),
                recycler,
                message);
    }

    @Override
    public void hideLoading() {
        layout_loading.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        layout_loading.setVisibility(View.VISIBLE);
    }

    /**
     * Returns false so the SearchView keeps its default submit handling. The filtering happens in
     * onQueryTextChange.
     */
    @Override
    public boolean onQueryTextSubmit(String newText) {
        return false;
    }

    /**
     * Filters from the full list each time, so deleting characters widens the results again.
     * Returning true marks the change as handled.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (cities != null) {
            final List<CityBase> filteredModelList = filterCities(cities, newText);
            adapter.setCities(filteredModelList);
            recycler.scrollToPosition(0);
        }
        return true;
    }

    /**
     * Bound to clicks on the title view by CityListSheet_ViewBinding.
     */
    void inThis() {
        scrollToTop();
    }

    /**
     * Clicking the already selected city only closes the sheet. Nothing is posted on the bus.
     */
    @Override
    public void onSelectedCityClick() {
        dismiss();
    }
}
