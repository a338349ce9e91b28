/*
 * Screen for adding an address, or for editing one passed in the intent extra "list". The user
 * types the address and phone, picks a city from a bottom sheet and centres a map on the spot.
 * injectDependencies builds the presenter and reads the edited address, which initViews needs when
 * it fills the form, subscribes to city picks on the app bus and sets up the map once a location
 * permission is granted. saveAddress sends the map centre and the form fields to editAddress or
 * addNewAddress. The presenter answers through the NewAddressView callbacks, and onAddressSaved
 * posts an UpdateEvent and closes the screen.
 */
package co.brivedex.shahrdareman.features.activities.address.edit;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ScaleGestureDetector.SimpleOnScaleGestureListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.BaseModel.AddressBase;
import co.brivedex.shahrdareman.Models.BaseModel.CityBase;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Address;
import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.Sheets.citySheet.CityListSheet;
import co.brivedex.shahrdareman.common.constants.RetryPolicy;
import co.brivedex.shahrdareman.snackbar.SnackbarHelper;
import co.brivedex.shahrdareman.utils.helper.ActionHelper;
import co.brivedex.shahrdareman.core.util.MapHelper;
import co.brivedex.shahrdareman.data.address.AddressRequest;
import co.brivedex.shahrdareman.data.common.UpdateEvent;
import co.brivedex.shahrdareman.features.activities.BaseActivity.ActivityMarker;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class NewAddressActivity extends ActivityMarker
        implements OnClickListener, NewAddressView, OnMapReadyCallback {
    private final String TAG = NewAddressActivity.class.getSimpleName();
    /**
     * Stays null until onMapReady. onPause, onResume and releasePresenter use it as the sign that
     * the map view was set up before forwarding lifecycle calls.
     */
    private GoogleMap googleMap;
    /**
     * Last location handed to moveCameraTo; null when none was known.
     */
    private LatLng selectedLatLng;
    private NewAddressPresenter presenter;
    /**
     * Point sent with the address. It is set from the edited address, from moveCameraTo, or from
     * the camera target whenever the camera goes idle. If it is still null at save time, 0,0 is
     * sent.
     */
    private LatLng centerLatLng;
    /**
     * Subscription to the app bus for city picks; disposed in releasePresenter.
     */
    private io.reactivex.disposables.Disposable picks;
    /**
     * Package-private so NewAddressActivityMembersInjector can set it; injectDependencies passes
     * it to AddressApiImpl.
     */
    ApiInterface apiInterface;

    /**
     * The address being edited, unwrapped from the "list" extra. Null means a new address. It
     * decides edit versus add in saveAddress and where the camera goes once the map loads.
     */
    private AddressBase editedAddress;


    /**
     * Index 0 is coarse and index 1 is fine location. initViews and onRequestPermissionsResult
     * refer to them by index.
     */
    private final String[] permissions = {permission.ACCESS_COARSE_LOCATION,
            permission.ACCESS_FINE_LOCATION};
    /**
     * The same object as this, set in injectDependencies and used as the Context for helpers and
     * gesture detectors.
     */
    private NewAddressActivity activity;

    /**
     * These view fields are package-private so NewAddressActivity_ViewBinding can assign them from
     * the layout and null them on unbind.
     */
    TextView toolbar_title;

    ImageView toolbar_back;

    ConstraintLayout layout_loading;

    FloatingActionButton imgMyLocation;

    ImageView imgMarker;

    EditText edtAddress;

    EditText edtPhone;


    MapView mMapView;


    TextView txtCity;



    /**
     * Fills the form from editedAddress only when editing, but always subscribes to city picks. A
     * missing phone or city shows " - " in its place.
     */
    @SuppressLint({"SetTextI18n", "CheckResult"})
    private void loadAddressData() {
        if (editedAddress != null) {
            edtAddress.setText("" + editedAddress.getAddress());
            edtPhone.setText(editedAddress.getContact_number() != null ? editedAddress.getContact_number() : " - ");


            // An address with no city keeps cityId 0, so saveAddress() asks for one.
            cityId = editedAddress.getCity() != null ? editedAddress.getCity().getId() : 0;
            // The camera goes to the saved point; it is the centre until the camera settles.
            centerLatLng = new LatLng(editedAddress.getLat(), editedAddress.getLng());

            txtCity.setText(editedAddress.getCity() != null ? editedAddress.getCity().getTitle() : " - ");
        }
        // City picks from the sheet arrive over the app bus; cityId must be set here, or saveAddress()
        // refuses to save.
        picks = App.getRxBus().toObservable().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> {

                    // Other bus events are ignored; only a CityBase changes the chosen city.
                    // txtCity is checked because unbind sets it to null.
                    if (o instanceof CityBase) {
                        CityBase cityBase = (CityBase) o;
                        cityId = cityBase.getId();
                        if (txtCity != null)
                            txtCity.setText("" + cityBase.getTitle());

                    }


                });


    }

    /**
     * Asks only for the location permissions not yet granted, with request code 1, which
     * onRequestPermissionsResult handles. When both are granted, nothing is requested.
     */
    private void requestLocationPermissions() {
        List<String> permissionsToRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (
                    ContextCompat
                            .checkSelfPermission(activity, permission)
                            != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission);
            }
        }
        if (!permissionsToRequest.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsToRequest
                    .toArray(new String[permissionsToRequest.size()]), 1);
        }
    }

    /**
     * The title comes from the addressAdd string in both add and edit mode.
     */
    private void initViews() {
        toolbar_title.setText(addressAdd);
    }

    private void setClickListeners() {
        toolbar_back.setOnClickListener(this);
        imgMarker.setOnClickListener(this);
    }

    /**
     * Runs its setup only while googleMap is null and MapHelper reports maps as available. The
     * MapView gets onCreate and onResume by hand with no saved state, then getMapAsync leads to
     * onMapReady.
     */
    private void initMap() {
        if (googleMap == null && MapHelper.isMapAvailable(activity)) {
            if (mMapView != null) {
                mMapView.onCreate(null);
                mMapView.onResume();
                mMapView.getMapAsync(this);
            }
            // Single-finger touches go to the map; double taps and pinches are turned into zoom updates
            findViewById(R.id.helperView).setOnTouchListener(new OnTouchListener() {
                // onDoubleTap reports the event as handled, so this detector returns true only for
                // a double tap, which onTouch turns into one zoom-in step.
                private final GestureDetector gestureDetector = new GestureDetector(activity,
                        new SimpleOnGestureListener() {
                            @Override
                            public boolean onDoubleTap(MotionEvent e) {
                                return true;
                            }
                        });
                private final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(activity,
                        new SimpleOnScaleGestureListener() {
                            @Override
                            public boolean onScale(ScaleGestureDetector detector) {
                                // Keeps the latest pinch factor for onTouch to turn into a zoom
                                // step.
                                scaleFactor = detector.getScaleFactor();
                                return true;
                            }
                        });
                private float scaleFactor = 1f;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Zoom gestures before the map is ready (googleMap null) do nothing.
                    if (gestureDetector.onTouchEvent(event)) {
                        if (googleMap != null)
                            googleMap.animateCamera(CameraUpdateFactory.zoomIn());
                    } else if (event.getPointerCount() == 1) {
                        mMapView.dispatchTouchEvent(event);
                    } else if (scaleDetector.onTouchEvent(event) && googleMap != null) {
                        // The step is a fifth of the change the factor would give. At zoom 10 with
                        // factor 1.5, the camera zooms by (15 - 10) / 5 = 1 level.
                        googleMap.moveCamera(CameraUpdateFactory
                                .zoomBy((googleMap.getCameraPosition().zoom * scaleFactor -
                                        googleMap.getCameraPosition().zoom) / 5));
                    }
                    // Every event is consumed here, so the map gets only what is dispatched to it
                    // above.
                    return true;
                }
            });
        }
    }

    /**
     * The my-location button gets its listener only here, so it does nothing until a location
     * permission is granted.
     */
    private void initMyLocation() {
        initMap();
        imgMyLocation.setOnClickListener(this);
    }

    /**
     * Only the address text is required. The error is shown on the field and cleared again once
     * the text passes.
     */
    private boolean validateAddress() {
        if (ActionHelper.isEmpty(edtAddress.getText().toString())) {
            edtAddress.setError(error_field_required);
            return false;
        } else {
            edtAddress.setError(null);
            return true;
        }
    }


    /**
     * apiInterface must be injected before it is passed to AddressApiImpl.getInstance, and
     * editedAddress must be read before loadAddressData runs.
     */
    @Override
    public void injectDependencies() {
        ((App) getApplication()).getAppComponent().inject(this);


        activity = NewAddressActivity.this;

        presenter = new NewAddressPresenterImpl(NewAddressActivity.this, NewAddressActivity.this, AddressApiImpl.getInstance(apiInterface));
        editedAddress = org.parceler.Parcels.unwrap(getIntent().getParcelableExtra("list"));

    }

    /**
     * picks is disposed without a null check, so this relies on loadAddressData having run.
     */
    @Override
    public void releasePresenter() {
        picks.dispose();
        // The map view's lifecycle is forwarded once the map is set up (googleMap set).
        if (googleMap != null)
            mMapView.onDestroy();
        presenter.stop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_new;
    }

    /**
     * Hides the loading overlay and shows the server error string in a snackbar anchored to the
     * map view.
     */
    @Override
    public void onServerError() {
        layout_loading.setVisibility(View.GONE);
        SnackbarHelper.showSnackbar(activity, mMapView, activity
                .getResources()
                .getString(R.string.serverErorr));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        initViews();
        setClickListeners();
        loadAddressData();
        if (ContextCompat
                .checkSelfPermission(this, permissions[1])
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat
                .checkSelfPermission(this, permissions[0])
                == PackageManager.PERMISSION_GRANTED) {
            initMyLocation();
        } else {
            requestLocationPermissions();
        }
    }

    /**
     * Lets a presenter register itself, replacing the one built in injectDependencies.
     */
    @Override
    public void setPresenter(final NewAddressPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Stores the map, then turns off the built-in my-location layer and button, since the screen
     * has its own button. SecurityException is caught because these calls require location
     * permission.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.animateCamera(CameraUpdateFactory.zoomIn());
        this.googleMap.setBuildingsEnabled(true);

        try {
            googleMap.setMyLocationEnabled(false);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage());
        }

        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        // A style that fails to parse is only logged, and the map keeps its default look.
        boolean success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this,
                R.raw.map_style));

        if (!success) {
            Log.d(TAG, "Style parsing failed.");
        }


        // Once the map has loaded, an edited address puts the camera on its saved point; for a new
        // address the presenter is asked to move to the current location.
        this.googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {

                if (NewAddressActivity.this.googleMap != null) {
                    Log.d(TAG, "onMapLoaded: ");


                    if (null != editedAddress) {
                        LatLng latLng = new LatLng(editedAddress.getLat(), editedAddress.getLng());
                        MapHelper.moveCamera(NewAddressActivity.this.googleMap, latLng);
                    } else {


                        presenter.moveToMyLocation();
                    }
                }
            }
        });

        if (this.googleMap != null) {
            this.googleMap.setOnCameraMoveStartedListener((int reason) -> {
            });

            // Keeps the coordinates under the center marker up to date
            this.googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                @Override
                public void onCameraIdle() {
                    if (NewAddressActivity.this.googleMap != null) {
                        centerLatLng = new LatLng(NewAddressActivity.this.googleMap.getCameraPosition().target.latitude,
                                NewAddressActivity.this.googleMap.getCameraPosition().target.longitude);
                    }
                }
            });
        }
    }

    @Override
    public void moveCameraTo(LatLng latLng) {
        selectedLatLng = latLng;
        // A known location is where the camera goes, so it is the centre until the camera settles.
        if (latLng != null)
            centerLatLng = latLng;
        MapHelper.moveCamera(googleMap, selectedLatLng == null ? RetryPolicy.DEFAULT_LOCATION : selectedLatLng);
    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.showSnackbar(activity, mMapView, message);
    }

    @Override
    public void hideLoading() {
        layout_loading.setVisibility(View.GONE);
    }

    /**
     * Posts UpdateEvent(false, true) on the app bus for any subscribers, then closes this screen.
     */
    @Override
    @SuppressLint("ShowToast")
    public void onAddressSaved(Address address) {
        Toast toast = Toast.makeText(activity, address.getUser_message() + "", Toast.LENGTH_LONG);
        App.getRxBus().send(new UpdateEvent(false, true));
        ActionHelper.closeActivity(activity);
    }

    @Override
    public void showLoading() {
        layout_loading.setVisibility(View.VISIBLE);

    }

    /**
     * Resource values copied in by the binding constructor; they are null until then.
     */
    int blackColor;

    String error_field_required;
    String StateError;
    String CityError;

    String addressAdd;

    /**
     * 0 means no city is chosen, and saveAddress refuses to send until it is set from the edited
     * address or from a sheet pick.
     */
    private int cityId;

    /**
     * Opens the city sheet with the current cityId. The pick comes back over the app bus to the
     * subscription in loadAddressData, not as a return value.
     */
    void citys() {


        CityListSheet sheet = CityListSheet.newInstance(cityId);
        sheet.show(activity.getSupportFragmentManager(), sheet.getTag());


    }

    /**
     * Checks the city first, then the address text, showing one snackbar for the first failure.
     * With no city and an empty address, only CityError appears and validateAddress is never run.
     */
    void saveAddress() {
        if (cityId == 0) {
            SnackbarHelper.showSnackbar(activity, toolbar_back, CityError + "");

        } else if (!validateAddress()) {
            SnackbarHelper.showSnackbar(activity,
                    toolbar_back, error_field_required + "");
        } else {


            if (null != editedAddress) {
                // The "" and 0 arguments are fixed values in createEdit's order. The point falls
                // back to 0,0 when centerLatLng is null.
                presenter.editAddress(AddressRequest.createEdit(editedAddress.getId(), "", edtAddress.getText().toString(), 0, cityId, edtPhone.getText().toString(), centerLatLng != null ? centerLatLng.latitude : 0, centerLatLng != null ? centerLatLng.longitude : 0));

            } else {

                presenter.addNewAddress(AddressRequest.createNew("", edtAddress.getText().toString(), 0, cityId, edtPhone.getText().toString(), centerLatLng != null ? centerLatLng.latitude : 0, centerLatLng != null ? centerLatLng.longitude : 0));

            }


        }
    }

    @Override
    public void onClick(View v) {
        // toolbar_back is bound to R.id.toolbar_menu, so that case is the back arrow.
        switch (v.getId()) {
            case R.id.toolbar_menu:
                onBackPressed();
                break;


            case R.id.img_mylocation:
                presenter.moveToMyLocation();
                break;
            case R.id.center_marker:
                MapHelper.centerMap(googleMap);
                break;

        }
    }

    /**
     * Stops the presenter before pausing; onResume starts it again.
     */
    @Override
    protected void onPause() {
        presenter.stop();
        if (googleMap != null)
            mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            // Code 1 is the one requestLocationPermissions uses.
            case 1:
                // Checks only the first result; on denial it asks again only while the system
                // would still show the request (not after "don't ask again").
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initMyLocation();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, this.permissions[0])) {
                    requestLocationPermissions();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        // Restarts the presenter each time the screen comes back. The map view gets onResume only
        // once the map is set up.
        super.onResume();
        presenter.start();
        if (googleMap != null)
            mMapView.onResume();
    }


}
