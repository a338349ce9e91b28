/*
 * Lists the user's addresses through AddressListPresenterImpl and keeps the row the adapter
 * reports as picked. On Next it writes that row's id into MainActivity.sequenceModel and pushes
 * SelectServitorFragment. BaseFragment sets the order of calls: attachActivity stores the
 * activity, injectDependencies fills apiInterface and then builds the presenter, binding fills the
 * views, and initViews subscribes to the app bus and loads. Adding and editing happen in
 * NewAddressActivity, and an updated UpdateEvent on the bus reloads the list. A delete reloads the
 * list once the server replies.
 */
package co.brivedex.shahrdareman.features.fragments.selectAddress;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.BaseModel.AddressBase;
import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;
import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.adapter.SelectAddressAdapter;
import co.brivedex.shahrdareman.data.common.UpdateEvent;
import co.brivedex.shahrdareman.features.activities.address.edit.NewAddressActivity;
import co.brivedex.shahrdareman.features.activities.address.manage.AddressListDataSource;
import co.brivedex.shahrdareman.features.activities.address.manage.AddressListPresenter;
import co.brivedex.shahrdareman.features.activities.address.manage.AddressListPresenterImpl;
import co.brivedex.shahrdareman.features.activities.address.manage.AddressListView;
import co.brivedex.shahrdareman.features.activities.mainActivity.MainActivity;
import co.brivedex.shahrdareman.features.fragments.selectServitor.SelectServitorFragment;
import co.brivedex.shahrdareman.snackbar.SnackbarHelper;
import co.brivedex.shahrdareman.ui.base.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.parceler.Parcels;

import java.util.List;

/**
 * Booking step after the time: the user picks one of their addresses (or adds, edits, deletes
 * one); Next stores its id in the order and opens the provider choice.
 */
public class SelectAddressFragment extends BaseFragment implements AddressListView,
        SelectAddressAdapter.AddressCallback {

    /**
     * Filled by the view binding; null again after unbind.
     */
    RecyclerView rvAddress;
    ConstraintLayout layout_loading;
    /**
     * strTitle and strAddAddressFirst are read from string resources at bind time.
     */
    String strTitle;
    String strAddAddressFirst;

    /**
     * Set by the component's inject call, which must run before the data source is built from it.
     */
    ApiInterface apiInterface;

    private FragmentActivity activity;
    private AddressListPresenter presenter;
    /**
     * The list last shown. Adapter callbacks pass positions into it, so it must match what the
     * adapter holds.
     */
    private List<AddressBase> addresses;
    /**
     * Null until a row is picked, and reset on each reload. For example, after a delete, Next asks
     * for a choice again.
     */
    private AddressBase selected;
    /**
     * Opened in initViews and disposed in releasePresenter.
     */
    private Disposable updates;

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        // onAttach calls this before onCreate, so the activity is ready for injectDependencies.
        return this.activity = (FragmentActivity) activity;
    }

    @Override
    public void injectDependencies() {
        ((App) activity.getApplication()).getAppComponent().inject(this);
        // Must follow the inject call, or the data source would be built with a null apiInterface.
        presenter = new AddressListPresenterImpl(this, AddressListDataSource.getInstance(apiInterface));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_address;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initViews() {
        rvAddress.setLayoutManager(new LinearLayoutManager(activity));
        // NewAddressActivity sends an UpdateEvent after a save.
        updates = App.getRxBus().toObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // The bus carries every kind of event. Only an UpdateEvent whose isUpdated is
                    // true reloads, and anything else is ignored.
                    if (event instanceof UpdateEvent && ((UpdateEvent) event).isUpdated())
                        presenter.loadAddresses();
                });
        // The first load; its result arrives through showAddresses.
        presenter.loadAddresses();
    }

    @Override
    public String getTitle() {
        return strTitle;
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public void releasePresenter() {
        // BaseFragment calls this before unbinding, so a late bus event cannot reload into a
        // cleared rvAddress.
        updates.dispose();
        presenter.stop();
    }

    @Override
    public void setPresenter(AddressListPresenter presenter) {
        // Replaces the presenter built in injectDependencies.
        this.presenter = presenter;
    }

    /**
     * A new adapter each time, so the choice starts over with the new list.
     */
    @Override
    public void showAddresses(List<AddressBase> addresses) {
        this.addresses = addresses;
        // The old choice may be gone from the new list, for example after a delete.
        selected = null;
        SelectAddressAdapter adapter = new SelectAddressAdapter(activity);
        adapter.setCallback(this);
        rvAddress.setAdapter(adapter);
        adapter.setAddresses(addresses);
    }

    @Override
    public void onAddressDeleted(BaseResponse response) {
        // Shows the server's reply text, then reloads so the deleted row goes away.
        showMessage("" + response.getUser_message());
        presenter.loadAddresses();
    }

    @Override
    public void showMessage(String message) {
        // The snackbar is anchored on the list view.
        SnackbarHelper.showSnackbar(activity, rvAddress, message);
    }

    @Override
    public void showServerError() {
        showMessage(activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void showLoading() {
        layout_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        layout_loading.setVisibility(View.GONE);
    }

    /**
     * Only the most recent pick counts.
     */
    @Override
    public void onAddressSelected(AddressBase result) {
        selected = result;
    }

    @Override
    public void onAddressDelete(int index) {
        // index is a position in addresses. The delete goes by the address's server id, and
        // onAddressDeleted refreshes the list.
        presenter.deleteAddress(addresses.get(index).getId());
    }

    @Override
    public void onAddressEdit(int index) {
        openEditor(addresses.get(index));
    }

    void addAddress() {
        // null makes openEditor start the editor with no "list" extra, which means adding.
        openEditor(null);
    }

    /**
     * The order's address is the chosen address's id, which the server resolves.
     */
    void goNext() {
        // For example, with a fresh list and nothing tapped, Next shows strAddAddressFirst and
        // stays on this screen.
        if (selected == null) {
            showMessage(strAddAddressFirst);
        } else {
            // An id of 57 is stored as "57" in the shared static order model that later steps
            // read.
            MainActivity.sequenceModel.setAddress(String.valueOf(selected.getId()));
            // Needs a host that implements BaseFragment.Listener, because fragmentNavigation is
            // set only then.
            fragmentNavigation.pushFragment(new SelectServitorFragment());
        }
    }

    /**
     * NewAddressActivity edits the address in extra "list", or adds one without it.
     */
    private void openEditor(AddressBase address) {
        Intent intent = new Intent(activity, NewAddressActivity.class);
        // Parcels.wrap turns the model into a Parcelable for the extra.
        if (address != null) intent.putExtra("list", Parcels.wrap(address));
        startActivity(intent);
    }
}
