/*
 * Fills the favorites screen's injected fields, the image request manager and the API interface,
 * by assigning them directly on the activity. This works because those fields are package-private.
 */
package co.brivedex.shahrdareman.features.activities.favorite;

import co.brivedex.shahrdareman.Injection.ApiInterface;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

public final class FavoriteActivityInjector implements MembersInjector<FavoriteActivity> {
    // Fields are injected through the static methods below.
    @Override
    public void injectMembers(FavoriteActivity instance) {
    }

    public static void injectRequestManager(FavoriteActivity instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }

    public static void injectApiInterface(FavoriteActivity instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }
}
