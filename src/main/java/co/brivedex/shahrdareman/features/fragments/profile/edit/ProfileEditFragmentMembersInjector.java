package co.brivedex.shahrdareman.features.fragments.profile.edit;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.data.preferences.AppConfig;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

/**
 * Puts the injected settings, image loader and API into the fragment's package-visible fields.
 */
public final class ProfileEditFragmentMembersInjector implements MembersInjector<ProfileEditFragment> {
    // Fields are injected through the static methods below.
    @Override
    public void injectMembers(ProfileEditFragment instance) {
    }

    /**
     * Each setter writes one package-visible field directly, so the field must stay non-private
     * and keep its name and type.
     */
    public static void injectAppConfig(ProfileEditFragment instance, AppConfig appConfig) {
        instance.appConfig = appConfig;
    }

    public static void injectRequestManager(ProfileEditFragment instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }

    public static void injectApiInterface(ProfileEditFragment instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }
}
