/*
 * Screen for the user's saved addresses, acting both as the AddressListView and as the adapter's
 * row callback. injectDependencies builds the presenter with the injected ApiInterface. initViews
 * subscribes to the app's RxBus and loads the list, and each list answer replaces the adapter. Row
 * indices from the adapter are looked up in the last list shown. releasePresenter disposes the bus
 * subscription and stops the presenter.
 */
package co.brivedex.shahrdareman.features.activities.address.manage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.BaseModel.AddressBase;
import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;
import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.adapter.SelectAddressAdapter;
import co.brivedex.shahrdareman.data.common.UpdateEvent;
import co.brivedex.shahrdareman.features.activities.BaseActivity.ActivityMarker;
import co.brivedex.shahrdareman.features.activities.address.edit.NewAddressActivity;
import co.brivedex.shahrdareman.snackbar.SnackbarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.parceler.Parcels;

import java.util.List;

/**
 * The user's addresses: add and edit go through NewAddressActivity, delete asks first (in the
 * adapter); the list reloads after each change, a save included (UpdateEvent on the bus).
 */
public class ManageAddressActivity extends ActivityMarker implements AddressListView,
        SelectAddressAdapter.AddressCallback {

    TextView toolbar_title;
    ImageView toolbar_back;
    RecyclerView rvAddress;
    ConstraintLayout layout_loading;
    String strTitle;

    ApiInterface apiInterface;

    private AddressListPresenter presenter;
    /**
     * The list last passed to showAddresses. Row callbacks index into it, so it has to match the
     * adapter's rows.
     */
    private List<AddressBase> addresses;
    /**
     * Bus subscription, disposed in releasePresenter.
     */
    private Disposable updates;

    @Override
    public void injectDependencies() {
        ((App) getApplication()).getAppComponent().inject(this);
        // apiInterface was injected by the line above, so the data source receives it.
        // AddressListPresenterImpl's constructor then calls setPresenter, which assigns the same
        // object to this field again.
        presenter = new AddressListPresenterImpl(this, AddressListDataSource.getInstance(apiInterface));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_address;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initViews(Bundle savedInstanceState) {
        toolbar_title.setText(strTitle);
        toolbar_back.setOnClickListener(v -> onBackPressed());
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        // Reloads on any UpdateEvent whose updated flag is true, for example after a save in
        // NewAddressActivity. Other events on the bus are ignored.
        updates = App.getRxBus().toObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (event instanceof UpdateEvent && ((UpdateEvent) event).isUpdated())
                        presenter.loadAddresses();
                });
        // Initial load; the bus triggers only the later reloads.
        presenter.loadAddresses();
    }

    @Override
    public void releasePresenter() {
        // updates was set in initViews, which onCreate runs before onDestroy can reach this.
        updates.dispose();
        presenter.stop();
    }

    @Override
    public void setPresenter(AddressListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A new adapter each time, so no row of the old list stays chosen.
     */
    @Override
    public void showAddresses(List<AddressBase> addresses) {
        this.addresses = addresses;
        SelectAddressAdapter adapter = new SelectAddressAdapter(this);
        // The callback is set before the rows are handed over.
        adapter.setCallback(this);
        rvAddress.setAdapter(adapter);
        adapter.setAddresses(addresses);
    }

    @Override
    public void onAddressDeleted(BaseResponse response) {
        // Shows the server's message and reloads, so the deleted row disappears once the new list
        // arrives.
        showMessage("" + response.getUser_message());
        presenter.loadAddresses();
    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.showSnackbar(this, rvAddress, message);
    }

    @Override
    public void showServerError() {
        showMessage(getString(R.string.serverErorr));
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
     * Picking an address does nothing on this screen.
     */
    @Override
    public void onAddressSelected(AddressBase result) {
    }

    @Override
    public void onAddressDelete(int index) {
        // index is the row's position in addresses; the server deletes the address with that
        // entry's id.
        presenter.deleteAddress(addresses.get(index).getId());
    }

    @Override
    public void onAddressEdit(int index) {
        openEditor(addresses.get(index));
    }

    /**
     * A null address makes openEditor start the editor without extra "list", so it adds a new
     * address.
     */
    void addAddress() {
        openEditor(null);
    }

    /**
     * NewAddressActivity edits the address in extra "list", or adds one without it.
     */
    private void openEditor(AddressBase address) {
        Intent intent = new Intent(this, NewAddressActivity.class);
        // Parcels.wrap turns the address into a Parcelable so that it fits in the extra.
        if (address != null) intent.putExtra("list", Parcels.wrap(address));
        startActivity(intent);
    }
}
