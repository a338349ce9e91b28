/*
 * Shows a bottom sheet listing the cities of one state, with local search filtering and the
 * current city marked. loadArguments injects dependencies, builds the presenter over
 * CityStateRemoteSource, and reads the city id and state id from the arguments. initViews
 * configures the widgets and then asks the presenter for that state's cities. The presenter and
 * stateId are both set in initDependencies and used at the end of setupViews, so loadArguments
 * must run before initViews. Each keystroke filters the full list kept in cities. A pick is posted
 * on the app-wide RxBus before the sheet dismisses itself.
 */
package co.brivedex.shahrdareman.Sheets.cityStateSheet;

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

public class CityStateListSheet extends BaseBottomSheet implements
        SearchView.OnQueryTextListener, SelectCityAdapter.CityCallback, CityStateView {

    /**
     * Assigned by the app component's inject call and passed on to the remote source.
     */
    ApiInterface apiInterface;
    /**
     * The view fields and the strings below are set by CityStateListSheet_ViewBinding and set to
     * null again on unbind.
     */
    ConstraintLayout layout_loading;
    SearchView searchView;
    RecyclerView recycler;
    TextView txtTitle;
    private SelectCityAdapter adapter;
    private CityStatePresenter presenter;
    /**
     * Both ids default to 0 when the sheet has no arguments. cityId marks the selected row and
     * stateId selects which cities are requested.
     */
    private int cityId, stateId;
    /**
     * Null until a successful load, so search input before then is ignored.
     */
    private List<CityBase>cities;
    String strTitle, strHintSearch;

    /**
     * apiInterface must be injected before the remote source is built from it. The presenter
     * constructor also calls setPresenter with the same object.
     */
    private void initDependencies() {
        ((App) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(this);
        presenter = new CityStatePresenterImpl(getActivity(), this,
                CityStateRemoteSource.getInstance(apiInterface));

        // The keys "id" and "stateID" match the ones written by newInstance. A missing key reads
        // as 0.
        if (getArguments() != null) {
            cityId = getArguments().getInt("id");
            stateId = getArguments().getInt("stateID");
        }

    }

    @SuppressLint("RtlHardcoded")
    private void setupViews() {
        txtTitle.setText(strTitle);
        searchView.setQueryHint(strHintSearch);
        // Keeps the search field expanded rather than showing only the icon.
        searchView.setIconified(false);
        searchView.setIconifiedByDefault(false);
        // The internal search_src_text field is styled directly to set hint color, text size and
        // gravity.
        SearchView.SearchAutoComplete searchAutoComplete =
                searchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setHintTextColor(getResources().getColor(R.color.divider_grey));
        searchAutoComplete.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.title1));
        searchAutoComplete.setTextColor(getResources().getColor(R.color.black));
        // Right-aligned for right-to-left text, which is why RtlHardcoded is suppressed.
        searchAutoComplete.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        searchView.setOnQueryTextListener(this);

        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Hides the keyboard only while scrolling down, meaning dy is greater than 0.
                if (dy > 0) ActionHelper.hideKeyboard(txtTitle);
            }
        });
        adapter = new SelectCityAdapter(getActivity());
        recycler.setAdapter(adapter);
        adapter.setCallback(this);
        recycler.setAdapter(adapter);
        // Sets the current city as the highlighted row before the data arrives.
        adapter.setSelectedId(cityId);
        // The request is scoped to the state id read from the arguments.
        presenter.loadCities(stateId);


    }
    private void scrollToTop() {
        // Guarded because recycler is null after unbind.
        if (recycler != null) recycler.smoothScrollToPosition(0);
    }
    /**
     * Lowercases both the query and the titles, then keeps titles that contain the query, in their
     * original order. For example, "ZA" matches a title such as "Zanjan". An empty query keeps
     * every city.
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
     * Stores both ids in the arguments Bundle, so they are available to initDependencies.
     */
    public static CityStateListSheet newInstance(int cityID, int stateID) {
        final CityStateListSheet fragment = new CityStateListSheet();
        final Bundle arguments = new Bundle();
        arguments.putInt("id", cityID);
        arguments.putInt("stateID", stateID);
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
     * Clears pending subscriptions so a late response does not reach released views.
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
     * Broadcasts the chosen CityBase to RxBus subscribers, then closes the sheet.
     */
    @Override
    public void onCitySelected(CityBase city) {
        App.getRxBus().send(city);
        dismiss();

    }

    /**
     * Keeps the unfiltered list for later searches and shows all of it, regardless of any text
     * already typed.
     */
    @Override
    public void showCities(CitiesResponse response) {
        cities = response.getResults().getCities();
        adapter.replaceCities(cities);
    }


    @Override
    public void setPresenter(CityStatePresenter presenter) {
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
     * Returning false leaves submit to the SearchView's default handling. The filtering happens on
     * each change.
     */
    @Override
    public boolean onQueryTextSubmit(String newText) {
        return false;
    }

    /**
     * Each change filters the full list again rather than the previous result, so shortening the
     * query widens the results. Returns true to mark the change as handled.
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
     * Called from the title click bound in CityStateListSheet_ViewBinding.
     */
    void inThis() {
        scrollToTop();
    }
    /**
     * Clicking the city that is already selected just closes the sheet, without posting it on the
     * bus.
     */
    @Override
    public void onSelectedCityClick() {
        dismiss();
    }
}
