package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in for the Firebase Instance ID client (com.google.firebase:firebase-iid): the real one
 * needs Google's instance-id servers, which can't be reached here, so its task would never finish
 * and a sign-in could never complete. Only the members the app calls. The id is made once, kept in
 * the app's SharedPreferences, and handed out through a completed play-services Task.
 */
public class FirebaseInstanceId {

    private static final String PREFERENCES = "com.google.firebase.iid.stand_in";
    private static final String KEY_TOKEN = "token";

    private final SharedPreferences preferences;

    private FirebaseInstanceId(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** The instance of the running application (the real client finds it through FirebaseApp). */
    public static FirebaseInstanceId getInstance() {
        try {
            return new FirebaseInstanceId((Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application", e);
        }
    }

    public Task<InstanceIdResult> getInstanceId() {
        String token = preferences.getString(KEY_TOKEN, null);
        if (token == null) {
            // A random UUID made on the device, unlike the real client, whose token the
            // instance-id servers issue.
            token = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_TOKEN, token).apply();
        }
        String result = token;
        return Tasks.forResult(() -> result);
    }
}
