package co.brivedex.shahrdareman.common.constants;

import com.google.android.gms.maps.model.LatLng;

/**
 * The retry count of every server call, and the fixed ids, keys and values the screens share.
 */
public final class RetryPolicy {

    /** Times a failed call is tried again (Observable.retry). */
    public static final int RETRY_COUNT = 2;

    /** The country whose provinces the sign-up lists (the server's one country). */
    public static final int COUNTRY_ID = 1;

    /** No provider chosen: the server picks one for the order. */
    public static final int DEFAULT_SERVITOR_ID = 0;

    /** The order status filter "all". */
    public static final int DEFAULT_STATUS_CODE = 0;

    /** The extra of a chat push that names its message. */
    public static final String EXTRA_MESSAGE_ID = "messageId";

    /** Digits of the sign-in code the server sends. */
    public static final int OTP_LENGTH = 5;

    /** Where the map opens when no place is known: Tehran. */
    public static final LatLng DEFAULT_LOCATION = new LatLng(35.6892, 51.3890);

    /**
     * Holds constants only; no instances.
     */
    private RetryPolicy() {
    }
}
