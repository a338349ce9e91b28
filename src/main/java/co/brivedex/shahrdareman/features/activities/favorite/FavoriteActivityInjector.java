package co.brivedex.shahrdareman.features.activities.favorite;

import co.brivedex.shahrdareman.Injection.ApiInterface;

import com.bumptech.glide.k_2;

import e.b_2;

/**
 * Sets FavoriteActivity's injected fields. They are package-private so this class can write them
 * directly.
 */
public final class FavoriteActivityInjector implements b_2<FavoriteActivity> {

    /**
     * requestManager is stored but not used by the activity.
     */
    public static void injectRequestManager(FavoriteActivity instance, k_2 requestManager) {
        instance.requestManager = requestManager;
    }

    public static void injectApiInterface(FavoriteActivity instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }
}
