/*
 * Exposes the shared Glide RequestManager, Retrofit instance and AppConfig preferences to
 * dependent components.
 */
package co.brivedex.shahrdareman.Injection;

import co.brivedex.shahrdareman.data.preferences.AppConfig;

import com.bumptech.glide.RequestManager;

import retrofit2.Retrofit;

public interface AppComponent {

    RequestManager getRequestManager();

    Retrofit getRetrofit();

    AppConfig getPreferences();
}
