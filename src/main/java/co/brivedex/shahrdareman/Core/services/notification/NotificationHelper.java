/*
 * A static-only helper that cannot be instantiated. clearNotifications cancels every notification
 * this app has posted.
 */
package co.brivedex.shahrdareman.Core.services.notification;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Removes the app's notifications from the status bar.
 */
public final class NotificationHelper {

    private NotificationHelper() {
    }

    public static void clearNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // If the service lookup returns null, nothing is cancelled and no error is raised.
        if (manager != null) manager.cancelAll();
    }
}
