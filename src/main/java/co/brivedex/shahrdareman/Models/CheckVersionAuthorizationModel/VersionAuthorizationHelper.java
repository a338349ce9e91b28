package co.brivedex.shahrdareman.Models.CheckVersionAuthorizationModel;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.data.preferences.AppConfig;

/**
 * Reads the session and the server's answers to the version check and the code request.
 */
public final class VersionAuthorizationHelper {

    /**
     * Holds static helpers only, so it is never instantiated.
     */
    private VersionAuthorizationHelper() {
    }

    /** A token is stored. */
    public static boolean hasSession(AppConfig appConfig) {
        // False for a missing config, a null token or an empty one. A token of only spaces still
        // counts as a session, because nothing trims it.
        return appConfig != null && appConfig.getToken() != null && !appConfig.getToken().isEmpty();
    }

    /** application/start: 1 when the server knows the token's user. */
    public static boolean isLoggedInUser(int userLogin) {
        // Only exactly 1 counts, so 0, 2 or any other value means not logged in.
        return userLogin == 1;
    }

    /** users/send/otp: 1 when the mobile belongs to a registered user, 0 for a new one. */
    public static boolean isRegisteredUser(int userLogin) {
        // Only exactly 1 counts as registered; any other value is treated as a new user.
        return userLogin == 1;
    }

    /** The server's last version is newer than this build. */
    public static boolean isUpdateRequired(int lastVersion) {
        Context context = App.getInstance();
        try {
            // The int is widened to long before the compare. Equal versions, such as 12 and 12,
            // need no update; 13 against 12 does.
            return lastVersion > PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            // This package is always installed; an unknown version counts as outdated.
            return true;
        }
    }
}
