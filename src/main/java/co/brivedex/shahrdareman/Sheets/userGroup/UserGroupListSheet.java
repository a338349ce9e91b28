/*
 * Shows a region's user groups in a bottom sheet, lets the user filter them by title and reports
 * the chosen group. loadArguments builds the presenter and reads the preselected id and region id,
 * and initViews then styles the search box, sets up the list and asks the presenter to load. The
 * presenter answers through showLoading, hideLoading, showUserGroups, showMessage or showError.
 * showUserGroups keeps the full list, which each search keystroke filters into the adapter.
 * Picking a group sends it on the app's RxBus and closes the sheet.
 */
package co.brivedex.shahrdareman.Sheets.userGroup;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.BaseModel.UserGroupBase;
import co.brivedex.shahrdareman.Models.profile.UserGroupResponse;
import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.Sheets.BaseBottomSheet;
import co.brivedex.shahrdareman.adapter.SelectUserGroupAdapter;
import co.brivedex.shahrdareman.utils.helper.ActionHelper;
import co.brivedex.shahrdareman.snackbar.SnackbarHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class UserGroupListSheet extends BaseBottomSheet implements SearchView.OnQueryTextListener, SelectUserGroupAdapter.OnGroupSelectedListener, UserGroupView {

    String strTitle, strHintSearch;
    @Inject
    ApiInterface apiService;
    @BindView(R.id.layout_loading)
    ConstraintLayout layout_loading;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.inThis)
    TextView txtTitle;
    private SelectUserGroupAdapter adapter;
    private UserGroupPresenter presenter;
    private int userGroupId;
    private int regionId;
    /**
     * Full unfiltered list from the last successful load, and null until then, which
     * onQueryTextChange checks before filtering.
     */
    private List<UserGroupBase> userGroups;

    public UserGroupListSheet() {
    }

    /**
     * Must run before initViews: it injects apiService, builds the presenter and reads userGroupId
     * and regionId, which setupViews uses.
     */
    private void initPresenter() {

        ((App) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(this);
        // The presenter's constructor calls setPresenter on this sheet, which assigns this same
        // instance to the field again.
        presenter = new UserGroupPresenterImpl(getActivity(),
                this,
                UserGroupSourceImpl.getInstance(apiService));

        // Without arguments, userGroupId and regionId keep their default of 0, so 0 is passed on
        // as both the selected id and the region to load.
        if (getArguments() != null) {

            userGroupId = getArguments().getInt("id");
            regionId = getArguments().getInt("regionId");
        }
    }

    @SuppressLint("RtlHardcoded")
    private void setupViews() {

        txtTitle.setText(strTitle);
        searchView.setQueryHint(strHintSearch);
        // Keeps the search field expanded instead of collapsed to an icon.
        searchView.setIconified(false);
        searchView.setIconifiedByDefault(false);

        AutoCompleteTextView searchTextView = searchView.findViewById(R.id.search_src_text);
        searchTextView.setHintTextColor(getResources().getColor(R.color.divider_grey));
        // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX to
        // avoid scaling it a second time.
        searchTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.title1));
        searchTextView.setTextColor(getResources().getColor(R.color.black));
        // Hint and text align right; the lint warning for using RIGHT instead of END is suppressed
        // on the method.
        searchTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        searchView.setOnQueryTextListener(this);

        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // scrolling down the list hides the keyboard
                if (dy > 0) {
                    ActionHelper.hideKeyboard(txtTitle);
                }
            }
        });

        adapter = new SelectUserGroupAdapter(getActivity());
        recycler.setAdapter(adapter);
        adapter.setListener(this);
        recycler.setAdapter(adapter);

        // Hands the preselected id from the arguments to the adapter before any items arrive.
        adapter.setSelectedId(userGroupId);

        // The request starts last because showUserGroups writes into the adapter, which must
        // already exist.
        presenter.loadUserGroups(regionId);

    }

    private void scrollToTop() {
        // recycler is null once the bindings are cleared, so a late click on the title does
        // nothing.
        if (recycler != null) recycler.smoothScrollToPosition(0);
    }

    /**
     * Case-insensitive substring match on titles that keeps the original order; an empty filter
     * keeps every item. Example: the filter "OFF" on the titles "North Office" and "Depot" keeps
     * only "North Office".
     */
    private List<UserGroupBase> filterByTitle(List<UserGroupBase> list, String filter) {
        String lowerCaseFilter = filter.toLowerCase();
        List<UserGroupBase> filteredList = new ArrayList<>();
        for (UserGroupBase item : list) {
            if (item.getTitle().toLowerCase().contains(lowerCaseFilter)) {
                filteredList.add(item);
            }
        }
        return filteredList;
    }

    /**
     * Stores the preselected group id under "id" and the region under "regionId", the keys
     * initPresenter reads back.
     */
    public static UserGroupListSheet newInstance(int id, int regionId) {
        UserGroupListSheet fragment = new UserGroupListSheet();
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("regionId", regionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        setupViews();
    }

    @Override
    public void loadArguments() {
        initPresenter();
    }

    @Override
    public void releaseResources() {
        // Clears pending subscriptions so results no longer reach the sheet once its resources are
        // released.
        presenter.stop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_select_city;
    }

    @Override
    public void showError() {

        SnackbarHelper.showSnackbar(Objects.requireNonNull(getActivity()), recycler, getResources().getString(R.string.serverErorr));

    }

    @Override
    public void onGroupSelected(UserGroupBase group) {
        // Whoever listens on the app's RxBus receives the chosen group, and the sheet then closes.
        App.getRxBus().send(group);
         dismiss();

    }

    @Override
    public void showUserGroups(UserGroupResponse response) {

        // Kept as the source for later filtering; the adapter shows the whole list until the query
        // text changes.
        userGroups = response.getResults().getUserGroups();
        adapter.setItems(userGroups);
    }

    @Override
    public void setPresenter(UserGroupPresenter presenter) {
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
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling, since filtering
        // already happens as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing before the first load finishes has no effect because there is no list to filter
        // yet.
        if (userGroups != null) {
            List<UserGroupBase> filteredList = filterByTitle(userGroups, newText);
            adapter.updateItems(filteredList);
            // Jumps to the first match without animation after each filter pass.
            recycler.scrollToPosition(0);
        }
        // Returning true marks the change as handled by this listener.
        return true;
    }

    @OnClick(R.id.inThis)
    void inThis() {
        scrollToTop();
    }

}
