/*
 * Presenter for the address editor. moveToMyLocation reads the last known fix of each enabled
 * provider and gives the view the newest one as a LatLng. addNewAddress and editAddress both send
 * an AddressRequest through AddressApi and share the save pipeline, which runs the call on the io
 * thread. save shows loading around the call and reports a saved address, the server's message or
 * a server error on the main thread. Every subscription goes into one CompositeDisposable, which
 * stop empties.
 */
package co.brivedex.shahrdareman.features.activities.address.edit;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Address;
import co.brivedex.shahrdareman.data.address.AddressRequest;
import co.brivedex.shahrdareman.rx.CallbackObserver;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Saves new and edited addresses and finds the device's last known location for the map.
 */
public class NewAddressPresenterImpl implements NewAddressPresenter {
    private final Context context;
    private final NewAddressView view;
    private final AddressApi api;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public NewAddressPresenterImpl(Context context, NewAddressView view, AddressApi api) {
        this.context = context;
        this.view = view;
        this.api = api;
        // Registers itself with the view, so the view has its presenter as soon as this object
        // exists.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        // clear, not dispose, so a save started after a pause still runs.
        disposables.clear();
    }

    /**
     * The newest fix of the enabled providers, or null (the view then falls back to its default).
     */
    @Override
    public void moveToMyLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            // getProviders(true) lists only enabled providers. A provider without a cached fix
            // returns null and is skipped.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                // Keeps the fix with the largest time: for example, a fix at 2000 ms replaces one
                // at 1500 ms.
                if (location != null && (best == null || location.getTime() > best.getTime()))
                    best = location;
            }
        } catch (SecurityException e) {
            // Without location permission, getLastKnownLocation throws. The loop stops there, and
            // any fix found before the throw is still used.
            Log.d("onError", ": " + e.getMessage());
        }
        // The view always gets this call, with null when no fix was found or permission was
        // missing.
        view.moveCameraTo(best == null ? null : new LatLng(best.getLatitude(), best.getLongitude()));
    }

    @Override
    public void addNewAddress(AddressRequest addressRequest) {
        // Adding and editing differ only in the API call they pass to save.
        save(api.addNewAddress(addressRequest));
    }

    @Override
    public void editAddress(AddressRequest addressRequest) {
        save(api.editAddress(addressRequest));
    }

    /**
     * Shared save pipeline. It has no retry, so a failed save is reported after one attempt.
     */
    private void save(Observable<Address> call) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<Address>() {
                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(Address address) {
                        // Any value other than 1 shows the server's message; "" + turns a null
                        // message into the text null.
                        if (address.getSuccess() == 1) view.onAddressSaved(address);
                        else view.showMessage("" + address.getUser_message());
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // Reports the failure to the view and logs the detail.
                        view.onServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }
                });
    }
}
