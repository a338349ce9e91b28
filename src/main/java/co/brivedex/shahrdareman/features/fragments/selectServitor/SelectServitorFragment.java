/*
 * Lets the user pick a servitor for the service order being built in MainActivity.sequenceModel,
 * or tick cbWeSelect to use RetryPolicy.DEFAULT_SERVITOR_ID instead, and then places the order.
 * setupViews and onRefresh send the service id and the ids of MainActivity.sequenceItems to the
 * presenter, which answers through showLoading, showServitors, showMessage, showServerError and
 * hideLoading. A two-column list is shown only when more than one servitor comes back; with fewer,
 * the servitor id is filled in and the confirm dialog opens at once. Confirming sends the shared
 * model through the presenter, and navigateToOrderDetail then resets that model and opens the
 * order detail screen.
 */
package co.brivedex.shahrdareman.features.fragments.selectServitor;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.Core.customViews.dialog.ConfirmDialog;
import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.ProjectSequence;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.RequestService;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.ServitorsRequest;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.ServitorsResponse;
import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.adapter.ServitorsAdapter;
import co.brivedex.shahrdareman.common.constants.RetryPolicy;
import co.brivedex.shahrdareman.snackbar.SnackbarHelper;
import co.brivedex.shahrdareman.utils.helper.ActionHelper;
import co.brivedex.shahrdareman.features.activities.mainActivity.MainActivity;
import co.brivedex.shahrdareman.features.fragments.order.orderDetail.OrderDetailFragment;
import co.brivedex.shahrdareman.ui.base.BaseFragment;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own listener for pull-to-refresh, search typing, the checkbox and the
 * confirm dialog, so all of these callbacks share the fields below.
 */
public class SelectServitorFragment extends BaseFragment implements SelectServitorView,
        SwipeRefreshLayout.OnRefreshListener,
        TextWatcher,
        CompoundButton.OnCheckedChangeListener,
        ConfirmDialog.ConfirmDialogListener {

    /**
     * Set by attachActivity; used for the dialog, string resources, snackbars and back navigation.
     */
    private FragmentActivity activity;
    /**
     * Filled through SelectServitorFragment_MembersInjector and handed to the adapter in
     * setupViews.
     */
    RequestManager glideRequestManager;
    /**
     * These views are assigned by SelectServitorFragment_ViewBinding and set back to null by its
     * unbind.
     */
    EditText edtSearch;
    CheckBox cbWeSelect;
    ConstraintLayout layout_loading;
    ConstraintLayout mainView;
    LinearLayout layoutNext;
    RecyclerView rvServitors;
    SwipeRefreshLayout Refresh;

    /**
     * Injected, then passed to the repository singleton when the presenter is built.
     */
    ApiInterface apiInterface;

    private ServitorsAdapter adapter;

    /**
     * The last response given to showServitors, or null before the first one; search filtering and
     * goNext read its full result list.
     */
    private ServitorsResponse servitorsResponse;
    /**
     * One dialog is shared by goNext and showServitors, and it reports back through onDialogOk,
     * onDialogNo and onDialogCancel.
     */
    private ConfirmDialog dialog;
    /**
     * Reused list that is cleared and refilled with the ids of MainActivity.sequenceItems before
     * each load.
     */
    private final List<Integer> selectedIds = new ArrayList<>();
    /**
     * These three strings are read from resources by the view binding.
     */
    String strServitor;
    String selectServitor;
    String strNoHeader;

    /**
     * Set by goNext when any loaded servitor is marked selected.
     */
    private boolean hasSelection = false;

    /**
     * Assigned in injectDependencies and again by setPresenter, which the presenter constructor
     * calls, so both assignments hold the same object.
     */
    private SelectServitorPresenter presenter;

    /**
     * setupViews needs presenter and glideRequestManager, so injectDependencies must already have
     * run.
     */
    private void setupViews() {
        dialog = new ConfirmDialog(activity, this);


        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);

        GridLayoutManager mLayoutManager = new GridLayoutManager(this.activity, 2);
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvServitors.setLayoutManager(mLayoutManager);

        adapter = new ServitorsAdapter(glideRequestManager);
        rvServitors.setAdapter(adapter);

        rvServitors.setNestedScrollingEnabled(false);
        Refresh.setOnRefreshListener(this);
        edtSearch.addTextChangedListener(this);

        cbWeSelect.setOnCheckedChangeListener(this);

        // The first load happens only when sequenceItems exists. For example, items with ids 4 and
        // 9 send selectedIds [4, 9] along with the model's service id.
        if (MainActivity.sequenceItems != null) {
            selectedIds.clear();
            for (int i = 0; i < MainActivity.sequenceItems.size(); i++) {
                selectedIds.add(MainActivity.sequenceItems.get(i).getId());
            }

            presenter.loadServitors(new ServitorsRequest(MainActivity.sequenceModel.getServiceId(), selectedIds));
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_servitor;
    }

    @Override
    public void injectDependencies() {
        ((App) activity.getApplication()).getAppComponent().inject(this);
        // The presenter constructor calls setPresenter on this fragment, which stores the same
        // instance a second time.
        this.presenter = new SelectServitorPresenterImpl(this, SelectServitorRepositoryImpl.getInstance(apiInterface));
    }

    @Override
    public void initViews() {
        //initiate everything here
        setupViews();

    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
    }

    /**
     * Matching is a case-insensitive substring test that builds a new list and leaves the input
     * untouched. For example, "AB" becomes "ab" and matches a name "Cab"; an empty text matches
     * every servitor.
     */
    private List<ServitorsResponse.Servitor> filterServitors(List<ServitorsResponse.Servitor> servitors, String text) {
        text = text.toLowerCase();

        List<ServitorsResponse.Servitor> filterList = new ArrayList<>();

        for (ServitorsResponse.Servitor servitor : servitors) {
            if (servitor.getName().toLowerCase().contains(text)) {
                filterList.add(servitor);
            }
        }
        return filterList;
    }

    /**
     * Called by clicks on layoutNext and btn through the view binding.
     */
    void goNext() {

        ActionHelper.hideKeyboard(rvServitors);

        if (MainActivity.sequenceModel != null) {

            if (servitorsResponse != null) {
                // Scans the full result list rather than the filtered one that the adapter may be
                // showing.
                for (int i = 0; i < servitorsResponse.getResults().size(); i++) {
                    if (servitorsResponse.getResults().get(i).isSelected()) {
                        hasSelection = true;
                        MainActivity.sequenceModel.setServitorId(servitorsResponse.getResults().get(i).getId());

                    }
                }
            }

            // The order goes ahead if the box is ticked or a servitor was picked; a ticked box
            // replaces any picked id with the default one.
            if (cbWeSelect.isChecked() || hasSelection) {

                if (cbWeSelect.isChecked())
                    MainActivity.sequenceModel.setServitorId(RetryPolicy.DEFAULT_SERVITOR_ID);


                dialog.showDialog();
                dialog.showOkButton();
                dialog.showCancelButton();
                dialog.showNoButton();
                dialog.setOkText(activity.getResources().getString(R.string.dialogOk));
                dialog.setNoText(activity.getResources().getString(R.string.dialogNo));
                dialog.setTitle(activity.getResources().getString(R.string.regOrder));
                dialog.setMessage(activity.getResources().getString(R.string.regOrderMsg));
            } else {

                // With nothing chosen, the user gets the selectServitorFirst prompt instead of the
                // dialog.
                SnackbarHelper.showSnackbar(activity, rvServitors, selectServitor);
            }

        }
    }


    @Override
    public FragmentActivity attachActivity(Activity activity) {
        // The cast throws ClassCastException if the host is not a FragmentActivity.
        this.activity = (FragmentActivity) activity;
        return this.activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    /**
     * Each edit filters from the full result list, not from the previous filter, so deleting
     * characters brings hidden servitors back.
     */
    @Override
    public void afterTextChanged(Editable editable) {

        if (servitorsResponse != null && servitorsResponse.getResults() != null) {
            if (servitorsResponse.getResults().size() > 0) {
                List<ServitorsResponse.Servitor> yourFilteredList = filterServitors(servitorsResponse.getResults(),
                        editable.toString());
                adapter.updateItems(yourFilteredList);
                // Jumps to the top so the first match is visible after the list shrinks.
                rvServitors.scrollToPosition(0);
            }
        }
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.showSnackbar(activity, rvServitors, message);
    }

    /**
     * Hides both the list area and the next button while the overlay is shown.
     */
    @Override
    public void showLoading() {

        layoutNext.setVisibility(View.GONE);
        mainView.setVisibility(View.GONE);

        layout_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showServitors(ServitorsResponse servitorsResponse) {

        // The previous response's result list is emptied before the new response replaces it.
        if (this.servitorsResponse != null) {
            this.servitorsResponse.getResults().clear();
        }

        this.servitorsResponse = servitorsResponse;

        ActionHelper.hideKeyboard(rvServitors);

        if (MainActivity.sequenceModel != null) {
            if (this.servitorsResponse != null) {
                if (this.servitorsResponse.getResults() != null) {

                    // With no servitors, the default id is used; with exactly one, that servitor's
                    // id is used. In both cases the code falls through to the confirm dialog.
                    if (this.servitorsResponse.getResults().size() == 0) {
                        MainActivity.sequenceModel.setServitorId(RetryPolicy.DEFAULT_SERVITOR_ID);
                    } else if (this.servitorsResponse.getResults().size() == 1) {
                        MainActivity.sequenceModel.setServitorId(this.servitorsResponse.getResults().get(0).getId());

                    } else if (this.servitorsResponse.getResults().size() > 1) {

                        // With more than one servitor, the list and next button replace the
                        // loading overlay, and the user has to choose.
                        layout_loading.setVisibility(View.GONE);
                        layoutNext.setVisibility(View.VISIBLE);
                        mainView.setVisibility(View.VISIBLE);

                        if (servitorsResponse.getResults().size() > 0) {
                            fragmentNavigation.updateToolbar(strServitor, true);

                            adapter.setItems(servitorsResponse.getResults());

                        }

                        // Returning here skips the automatic dialog; goNext opens it later.
                        return;
                    }

                    // with none or a single servitor the order is confirmed directly
                    dialog.showDialog();
                    dialog.showOkButton();
                    dialog.showCancelButton();
                    dialog.showNoButton();
                    dialog.setOkText(activity.getResources().getString(R.string.dialogOk));
                    dialog.setNoText(activity.getResources().getString(R.string.dialogNo));
                    dialog.setTitle(activity.getResources().getString(R.string.regOrder));
                    dialog.setMessage(activity.getResources().getString(R.string.regOrderMsg));
                }
            }
        }
    }

    @Override
    public void setPresenter(SelectServitorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void releasePresenter() {
        presenter.stop();
    }

    @Override
    public void navigateToOrderDetail(RequestService requestService) {

        // The shared order model and item list are reset before moving on, so the next order
        // starts empty.
        MainActivity.sequenceModel.setServiceId(0);

        MainActivity.sequenceModel.setDescription("");
        MainActivity.sequenceModel.setAddress("");
        MainActivity.sequenceModel.setPhoto("");
        MainActivity.sequenceModel.setServitorId(RetryPolicy.DEFAULT_SERVITOR_ID);

        MainActivity.sequenceModel.setType(0);

        MainActivity.sequenceItems.clear();

        MainActivity.fragmentNavigator.clearStack();


        // If the category is null, its title, icon and description are passed as empty strings.
        openFragment(OrderDetailFragment.newInstance(
                requestService.getResults().getRequest_id(),
                requestService.getResults().getService_category() != null ? requestService.getResults().getService_category().getTitle() : "",
                requestService.getResults().getService_category() != null ? requestService.getResults().getService_category().getIcon() : "",
                requestService.getResults().getService_category() != null ? requestService.getResults().getService_category().getDescription() : ""
        ));
    }

    @Override
    public void showServerError() {
        // Stops the pull-to-refresh spinner and removes the overlay but leaves mainView as it was,
        // so the user can still retry.
        Refresh.setRefreshing(false);
        layout_loading.setVisibility(View.GONE);

        SnackbarHelper.showSnackbar(activity, rvServitors, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void hideLoading() {
        Refresh.setRefreshing(false);
        layout_loading.setVisibility(View.GONE);
    }

    private void openFragment(Fragment newInstance) {

        try {
            fragmentNavigation.pushFragment(newInstance);
        } catch (Exception e) {
            // navigation failures are ignored
        }
    }

    @Override
    public String getTitle() {
        // strNoHeader comes from the noHeader string resource through the view binding.
        return strNoHeader;
    }

    @Override
    public void onRefresh() {
        // Rebuilds selectedIds just as setupViews does, but only when both the shared model and
        // the item list exist.
        if (MainActivity.sequenceModel != null) {
            if (MainActivity.sequenceItems != null) {
                selectedIds.clear();
                for (int i = 0; i < MainActivity.sequenceItems.size(); i++) {
                    selectedIds.add(MainActivity.sequenceItems.get(i).getId());
                }

                presenter.loadServitors(new ServitorsRequest(MainActivity.sequenceModel.getServiceId(), selectedIds));
            }
        }
    }

    /**
     * Ticking the box locks the search field and forces the default servitor id; clearing it
     * unlocks search and redraws the list.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        if (b) {
            edtSearch.setEnabled(false);

            // Sends false on the app-wide RxBus when the box is ticked and true when it is
            // cleared; what subscribers do with it is decided elsewhere.
            App.getRxBus().send(false);

            if (MainActivity.sequenceModel != null) {
                MainActivity.sequenceModel.setServitorId(RetryPolicy.DEFAULT_SERVITOR_ID);

            }

        } else {
            edtSearch.setEnabled(true);

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            App.getRxBus().send(true);

        }
    }

    @Override
    public void onDialogOk() {
        // The dialog is closed before the request starts; the presenter's showLoading then takes
        // over the screen.
        dialog.dismissDialog();

        ProjectSequence sequenceModel = MainActivity.sequenceModel;
        if (sequenceModel != null) {

            presenter.requestService(sequenceModel);
        }
    }

    @Override
    public void onDialogNo() {
        dialog.dismissDialog();

        // Calls the activity's back handling twice in a row, leaving this screen and the one
        // before it.
        activity.onBackPressed();
        activity.onBackPressed();
    }

    @Override
    public void onDialogCancel() {
        // Only closes the dialog, so the current choice and screen stay as they are.
        dialog.dismissDialog();
    }
}
