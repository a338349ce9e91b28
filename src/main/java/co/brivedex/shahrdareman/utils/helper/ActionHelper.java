package co.brivedex.shahrdareman.utils.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.data.preferences.AppConfig;
import co.brivedex.shahrdareman.features.activities.splashScreen.SplashScreen;
import co.brivedex.shahrdareman.snackbar.SnackbarHelper;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Small actions the screens share: formatting, the keyboard, handing a number, link or place to
 * another app, leaving a screen or the app, and signing out.
 */
public final class ActionHelper {

    private ActionHelper() {
    }

    /** "1250000" -> "1,250,000"; text that is not a number comes back as it is. */
    public static String formatPrice(String number) {
        if (number == null) return "";
        try {
            // Locale.US fixes the separators as comma and dot in any device locale. At most two
            // decimals are kept, rounded half-even: "12.345" becomes "12.34".
            return new DecimalFormat("#,###.##", DecimalFormatSymbols.getInstance(Locale.US))
                    .format(new BigDecimal(number.trim()));
        } catch (NumberFormatException e) {
            // This also covers "" and blank text, which BigDecimal rejects.
            return number;
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, and then nothing happens.
        if (manager != null) manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void callPhone(Activity activity, String number) {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public static void sendSms(Activity activity, String number) {
        // smsto: opens a messaging app addressed to the number, without sending anything.
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number)));
    }

    /** A map app at the point, with the label on it. */
    public static void openMap(Activity activity, double lat, double lng, String label) {
        // Coordinates go in as they are, and only the label is encoded. For example, 35.7, 51.4
        // gives "geo:35.7,51.4?q=35.7,51.4(label)". A null label becomes an empty one.
        Uri uri = Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + Uri.encode(label == null ? "" : label) + ")");
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public static void openUrl(Activity activity, String url) {
        // startActivity throws ActivityNotFoundException when no app handles the intent, as with
        // the other intents here.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Closes every screen of the app. */
    public static void exitApp(Activity activity) {
        activity.finishAffinity();
    }

    /** Finishes the screen passed as a Context. */
    public static void closeActivity(Context context) {
        if (context instanceof Activity) ((Activity) context).finish();
    }

    /** Forgets the session and starts again at the splash, with no screen left behind. */
    public static void signOut(Activity activity, AppConfig appConfig) {
        // The stored session is cleared first, so the restarted screens start without it.
        appConfig.clear();
        Intent intent = new Intent(activity, SplashScreen.class);
        // CLEAR_TASK together with NEW_TASK removes every screen below, so Back cannot return to a
        // signed-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /** Null, empty or only blanks. */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    public static void handleNetworkError(Activity activity) {
        // The snackbar hangs on the activity's content view, so this works from any screen.
        SnackbarHelper.showSnackbar(activity, activity.findViewById(android.R.id.content), activity.getString(R.string.nointernet));
    }
}
