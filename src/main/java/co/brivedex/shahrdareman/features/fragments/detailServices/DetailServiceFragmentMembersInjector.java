package co.brivedex.shahrdareman.features.fragments.detailServices;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.data.preferences.AppConfig;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

/**
 * Puts the injected API, image loader and settings into the fragment's package-visible fields.
 */
public final class DetailServiceFragmentMembersInjector implements MembersInjector<DetailServiceFragment> {
    // Fields are injected through the static methods below.
    @Override
    public void injectMembers(DetailServiceFragment instance) {
    }

    /**
     * Each method sets one non-private field directly. injectMembers sets nothing, so all three
     * must be called before the fragment has its dependencies.
     */
    public static void injectRequestManager(DetailServiceFragment instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }

    public static void injectApiInterface(DetailServiceFragment instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }

    public static void injectAppConfig(DetailServiceFragment instance, AppConfig appConfig) {
        instance.appConfig = appConfig;
    }
}
