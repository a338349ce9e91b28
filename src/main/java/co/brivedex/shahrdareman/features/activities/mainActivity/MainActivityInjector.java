/*
 * Fills the main screen's injected fields by assigning them directly on the activity: preferences,
 * Retrofit, the image request manager and the API interface. This works because those fields are
 * package-private. The repository in injectDependencies is built from apiInterface, so that field
 * has to be filled before the presenter is created.
 */
package co.brivedex.shahrdareman.features.activities.mainActivity;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.data.preferences.AppConfig;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import retrofit2.Retrofit;

public final class MainActivityInjector implements MembersInjector<MainActivity> {
    // Fields are injected through the static methods below.
    @Override
    public void injectMembers(MainActivity instance) {
    }

    public static void injectPrefs(MainActivity instance, AppConfig prefs) {
        instance.prefs = prefs;
    }

    public static void injectRetrofit(MainActivity instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }

    public static void injectRequestManager(MainActivity instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }

    public static void injectApiInterface(MainActivity instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }
}
