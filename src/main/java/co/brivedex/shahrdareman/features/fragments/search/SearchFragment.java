/*
 * Shows a search field and a list of matching services, sends each query through SearchPresenter
 * and renders its callbacks. injectDependencies builds the presenter over the singleton remote
 * data source, and initViews wires the list, the adapter and the text watcher. Results switch
 * between the list and a shared empty view through showState. Tapping a service hides the keyboard
 * and pushes its detail screen. SearchFragment_ViewBinding fills the widget fields and
 * SearchFragmentMembersInjector writes the injected ones, which is why neither set is private.
 */
package co.brivedex.shahrdareman.features.fragments.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.SearchRequest;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Services;
import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.adapter.ServicesAdapter;
import co.brivedex.shahrdareman.features.fragments.detailServices.DetailServiceFragment;
import co.brivedex.shahrdareman.ui.base.BaseFragment;
import co.brivedex.shahrdareman.utils.helper.ActionHelper;
import co.brivedex.shahrdareman.snackbar.SnackbarHelper;
import co.brivedex.shahrdareman.data.preferences.AppConfig;

import com.bumptech.glide.RequestManager;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Objects;

import javax.inject.Inject;

public class SearchFragment extends BaseFragment implements SearchView, ServicesAdapter.OnServiceClickListener {
    @Inject
    ApiInterface apiInterface;
    @Inject
    AppConfig storage;
    @Inject
    RequestManager glide;
    /**
     * Title text, read from R.string.noHeader by the view binding and returned by getTitle.
     */
    String strNoHeader;
    RecyclerView rvSearch;
    AVLoadingIndicatorView Loading;
    AppCompatEditText edt_search;
    ImageView imgBack;
    View empty_view;
    TextView empty_title1;
    TextView empty_title2;
    ImageView empty_image;
    Button empty_btn;
    private ServicesAdapter adapter;
    private SearchPresenter presenter;
    private FragmentActivity activity;

    @SuppressLint("CheckResult")
    private void setupSearch() {

        // Vertical and not reversed, so results read top to bottom in adapter order.
        rvSearch.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The injected RequestManager must already be set when this runs, because the adapter is
        // built with it.
        adapter = new ServicesAdapter(glide);
        // Taps on a row come back to onServiceClicked.
        adapter.setOnServiceClickListener(this);
        rvSearch.setAdapter(adapter);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fewer than three characters sends nothing, and the previous results stay on
                // screen. Each further keystroke at or above three sends a new request, which
                // cancels the one before it.
                if (editable.toString().length() >= 3)
                    presenter.setRequest(new SearchRequest(Objects.requireNonNull(edt_search.getText()).toString(), 1, 1, 1, null));
            }
        });

    }

    private void openFragment(Fragment fragment) {
        // Any exception from pushing the fragment is swallowed, so a failed navigation leaves the
        // user on the search screen with no message.
        try {
            fragmentNavigation.pushFragment(fragment);
        } catch (Exception ignored) {
        }
    }


    /**
     * Example: state 0 hides the list and shows the empty view with the searchEmpty text. State 1
     * shows the no-internet text but leaves the list's visibility as it was. State 2 hides the
     * empty view and shows the list. Any other value only makes the empty view visible.
     */
    private void showState(int state) {

        empty_view.setVisibility(View.VISIBLE);

        if (state == 0) {
            rvSearch.setVisibility(View.GONE);
            empty_title1.setText(activity.getResources().getString(R.string.searchEmpty));

        } else if (state == 1) {
            empty_title1.setText(activity.getResources().getString(R.string.nointernet));
        } else if (state == 2) {
            empty_view.setVisibility(View.GONE);
            rvSearch.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initViews() {

        setupSearch();

    }

    @Override
    public void injectDependencies() {

        App.getInstance().getAppComponent().inject(this);
        // Runs after inject(this), so apiInterface is set by now, and the singleton keeps
        // whichever ApiInterface it first received. The presenter's constructor already calls
        // setPresenter, so this assignment stores the same object.
        presenter = new SearchPresenterImpl(this, SearchRemoteDataSource.getInstance(apiInterface));

    }

    @Override
    public boolean hasBackButton() {
        return false;
    }

    @Override
    public void releasePresenter() {
        // Clears the presenter's subscriptions, cancelling any search still in flight so that no
        // callback reaches this fragment's views after release.
        presenter.stop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public String getTitle() {
        return strNoHeader;
    }

    @Override
    public void showServerError() {

        SnackbarHelper.showSnackbar(activity, rvSearch, activity.getResources().getString(R.string.serverErorr));
    }


    @Override
    public void onServiceClicked(Services.Results rowsBean) {

        ActionHelper.hideKeyboard(edt_search);
        // Passes only the id and cover of the tapped row to the detail screen.
        openFragment(DetailServiceFragment.newInstance(rowsBean.getId(), rowsBean.getCover()));

    }

    @Override
    public void setPresenter(SearchPresenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void showMessage(String message) {

        SnackbarHelper.showSnackbar(activity, rvSearch, message);
    }

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        // Stores the activity used for resources, snackbars and the input service. The cast fails
        // if the host is not a FragmentActivity.
        return this.activity = (FragmentActivity) activity;
    }

    @Override
    public void hideLoading() {
        Loading.setVisibility(View.GONE);
    }

    //bound to the imgBack click by ButterKnife
    void back() {

        activity.onBackPressed();

    }

    @Override
    public void showLoading() {

        Loading.setVisibility(View.VISIBLE);

    }

    @Override
    public void showServices(Services services) {
        // Example: null results leave the adapter's old items in place and pick state 0. An empty
        // list is set on the adapter and then picks state 0. Three results are set and pick state
        // 2, which shows the list.
        if (services.getResults() != null) adapter.setItems(services.getResults());
        showState(services.getResults() != null && services.getResults().size() > 0 ? 2 : 0);
    }


    //starts the presenter and opens the keyboard on the search field
    @Override
    public void onResume() {
        super.onResume();

        presenter.start();


        // post defers the focus and keyboard request until the queued UI work has run, so the
        // field is in its window when showSoftInput is called.
        edt_search.post(() -> {
            edt_search.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(edt_search, InputMethodManager.SHOW_IMPLICIT);
        });

    }

}
