/*
 * Bottom sheet for picking a province. It loads the list through a presenter, shows it in a
 * searchable RecyclerView, and posts the chosen item on the app's RxBus before closing.
 * loadArguments must run before initViews, because it injects apiService, builds the presenter and
 * reads the preselected id, and initViews needs all three. The presenter reports loading state,
 * data and errors through the ProvinceView methods here. releaseResources stops the presenter so
 * that a pending request no longer reaches the view.
 */
package co.brivedex.shahrdareman.Sheets.provinceSheet;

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
import co.brivedex.shahrdareman.Models.BaseModel.ProvinceBase;
import co.brivedex.shahrdareman.Models.BaseModel.ProvinceResponse;
import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.Sheets.BaseBottomSheet;
import co.brivedex.shahrdareman.utils.helper.ActionHelper;
import co.brivedex.shahrdareman.adapter.SelectProvinceAdapter;
import co.brivedex.shahrdareman.snackbar.SnackbarHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ProvinceListSheet extends BaseBottomSheet implements SearchView.OnQueryTextListener, SelectProvinceAdapter.ProvinceSelectListener, ProvinceView {

    private SelectProvinceAdapter adapter;
    /**
     * Id of the province chosen earlier, read from the "id" argument. It stays 0 when the sheet
     * has no arguments.
     */
    private int stateId;
    private ProvincePresenter presenter;
    /**
     * Full list from the last successful response, kept unfiltered. Each search filters it from
     * scratch, so clearing the query restores every item. It is null until data arrives.
     */
    private List<ProvinceBase> provinces;

    @BindView(R.id.layout_loading)
    ConstraintLayout layout_loading;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.inThis)
    TextView txtTitle;
    @BindString(R.string.State)
    String strTitle;
    @BindString(R.string.hintSearchState)
    String strHintSearch;
    
    
    @Inject
    ApiInterface apiService;


    /**
     * Puts the preselected id in the arguments Bundle under "id", the key that initPresenter reads
     * back.
     */
    public static ProvinceListSheet newInstance(int id) {
        ProvinceListSheet provinceListSheet = new ProvinceListSheet();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        provinceListSheet.setArguments(bundle);
        return provinceListSheet;
    }

    private void initPresenter() {
        // Injection must come first, because apiService is passed to ProvinceRemoteSource on the
        // next line.
        loadModuleDependencies();
        // The presenter's constructor calls setPresenter(this), so this field ends up holding the
        // same object either way.
        presenter = new ProvincePresenterImpl(getActivity(), this, ProvinceRemoteSource.getInstance(apiService));
        if (getArguments() != null)
            stateId = getArguments().getInt("id");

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

        // Expands the search field now and keeps it expanded, so the text box shows without
        // tapping an icon.
        searchView.setIconified(false);
        searchView.setIconifiedByDefault(false);

        // Reaches the SearchView's inner text field by its AppCompat id to style the hint, size
        // and colour. Gravity is set to RIGHT rather than END, which is what the lint suppression
        // covers.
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
                // A positive dy means the list is moving toward later items. The keyboard is
                // hidden so it does not cover results; txtTitle only serves as the anchor view.
                if (dy > 0)
                    ActionHelper.hideKeyboard(txtTitle);
            }


        });

        adapter = new SelectProvinceAdapter(getActivity());
        recycler.setAdapter(adapter);
        adapter.setListener(this);
        recycler.setAdapter(adapter);
        // The selected id reaches the adapter before any data does. Loading starts last, once the
        // adapter and listener are ready to receive results.
        adapter.setSelectedId(stateId);
        presenter.loadProvinces();

    }

    private void scrollToTop() {
        // recycler is null once the bindings are cleared, so a late title click does nothing.
        if (recycler != null) {
            recycler.smoothScrollToPosition(0);
        }
    }
    

    @Override
    public void releaseResources() {
        // Clearing the presenter's subscriptions stops a pending response from touching this view.
        presenter.stop();
    }

    @Override
    public void onProvinceSelected(ProvinceBase provinceBase) {
        // Publishes the chosen item to listeners on the bus, then closes the sheet.
        App.getRxBus().send(provinceBase);
        dismiss();
    }

    @Override
    public void showProvinces(ProvinceResponse response) {
        // Stores the raw list for filtering. Text typed before this point is not applied to the
        // new list.
        provinces = response.getResults().getItems();
        adapter.setItems(provinces);
    }

    @Override
    public void setPresenter(ProvincePresenter presenter) {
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
        // Before the first response there is nothing to filter, so typing has no effect. Returning
        // true marks the change as handled.
        if (provinces != null) {
            List<ProvinceBase> filteredList = filterProvinces(provinces, newText);
            adapter.updateItems(filteredList);
            recycler.scrollToPosition(0);
        }
        return true;
    }

    /**
     * Case-insensitive substring match on the title that keeps list order. An empty query keeps
     * every item, since any string contains the empty string. For example, "AN" becomes "an" and
     * keeps "Kerman" but drops "Fars".
     */
    private List<ProvinceBase> filterProvinces(List<ProvinceBase> provinces, String query) {
        String lowerCaseQuery = query.toLowerCase();
        List<ProvinceBase> filteredList = new ArrayList<>();

        for (ProvinceBase province : provinces) {
            if (province.getTitle().toLowerCase().contains(lowerCaseQuery)) {
                filteredList.add(province);
            }
        }

        return filteredList;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to SearchView's default handling; filtering already
        // happens while typing.
        return false;
    }

    /**
     * Tapping the title smooth-scrolls the list back to its first item.
     */
    @OnClick(R.id.inThis)
    void inThis() {
        scrollToTop();
    }


    @Override
    public void onCancel() {
        dismiss();
    }

}
