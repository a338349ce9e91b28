package co.brivedex.shahrdareman.core.util;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/**
 * Map helpers. A map is only shown where Google Play services are; the camera moves do nothing
 * while the map is not ready (null).
 */
public final class MapHelper {

    /** Street level. */
    private static final float DEFAULT_ZOOM = 16f;

    private MapHelper() {
    }

    public static boolean isMapAvailable(Context context) {
        // Any result but SUCCESS, including an update being needed, counts as no map.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    public static void moveCamera(GoogleMap map, LatLng latLng) {
        // Animated, and always zooms to street level whatever the current zoom.
        if (map != null && latLng != null) map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM));
    }

    /** Brings the point under the centre marker back to street level. */
    public static void centerMap(GoogleMap map) {
        // Keeps the current centre and only resets the zoom to street level.
        if (map != null) moveCamera(map, map.getCameraPosition().target);
    }
}
