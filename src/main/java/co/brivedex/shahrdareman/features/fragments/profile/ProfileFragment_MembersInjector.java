/*
 * Writes three injected dependencies, the API interface, the session config and the Glide request
 * manager, into a ProfileFragment's public fields. Each field has its own static method, and
 * injectMembers assigns nothing.
 */
package co.brivedex.shahrdareman.features.fragments.profile;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.data.preferences.AppConfig;

import com.bumptech.glide.RequestManager;

public final class ProfileFragment_MembersInjector implements dagger.MembersInjector<ProfileFragment> {
    // Fields are injected through the static methods below.
    @Override
    public void injectMembers(ProfileFragment instance) {
    }

    public static void injectApi(ProfileFragment instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }

    public static void injectSessionManager(ProfileFragment instance, AppConfig sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectImageLoader(ProfileFragment instance, RequestManager imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
