package co.brivedex.shahrdareman.data.preferences;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import co.brivedex.shahrdareman.data.home.AppMenuResponse;
import co.brivedex.shahrdareman.model.LoginData;

import com.google.gson.Gson;

/**
 * The app's stored settings and session, kept in SharedPreferences: the signed-in user's mobile
 * number and token, the last application/index results (user data, wallet balance, currency) and
 * free key/value pairs.
 */
public class AppConfig {
    private static final String PREFERENCES_NAME = "app_config";
    private static final String KEY_PHONE_NUMBER = "phone_number";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_DATA = "user_data";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public AppConfig(Application application) {
        // MODE_PRIVATE keeps the file readable only by this app.
        this.preferences = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Forgets everything: session, user data and values.
     */
    public void clear() {
        // Also removes the free key/value pairs, because they share the one file.
        preferences.edit().clear().apply();
    }

    /**
     * The number and the token go in one edit, so either both are stored or neither is.
     */
    public void save(LoginData data) {
        preferences.edit()
                .putString(KEY_PHONE_NUMBER, data.getPhoneNumber())
                .putString(KEY_TOKEN, data.getToken())
                .apply();
    }

    /**
     * The stored session's token, or null when nobody is signed in.
     */
    public String getToken() {
        return preferences.getString(KEY_TOKEN, null);
    }

    public AppMenuResponse.Results getUserData() {
        String json = preferences.getString(KEY_USER_DATA, null);
        // Gson rebuilds the stored Results; a field renamed since it was written comes back with
        // its default value.
        return json == null ? null : gson.fromJson(json, AppMenuResponse.Results.class);
    }

    public void setUserData(AppMenuResponse.Results userData) {
        // Putting null removes the key, so getUserData then returns null.
        preferences.edit().putString(KEY_USER_DATA, userData == null ? null : gson.toJson(userData)).apply();
    }

    /**
     * The currency the server names in application/index; null until those results are stored.
     */
    public String getCurrency() {
        AppMenuResponse.Results userData = getUserData();
        // Reads the stored user data on each call, so it always reflects the last setUserData.
        return userData == null ? null : userData.getCurrency();
    }

    /**
     * These keys share the file with the session keys; a key named "token" or "user_data" would
     * overwrite them.
     */
    public String getValue(String key) {
        return preferences.getString(key, null);
    }

    public void setValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
