package co.brivedex.shahrdareman.features.fragments.order.orderDetail;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.data.preferences.AppConfig;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

/**
 * Puts the injected API, settings and image loader into the fragment's package-visible fields.
 */
public final class OrderDetailFragmentMembersInjector implements MembersInjector<OrderDetailFragment> {
    // Fields are injected through the static methods below.
    @Override
    public void injectMembers(OrderDetailFragment instance) {
    }

    public static void injectApiInterface(OrderDetailFragment instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }

    /**
     * AppConfig is stored in the field named appSettings.
     */
    public static void injectAppConfig(OrderDetailFragment instance, AppConfig appConfig) {
        instance.appSettings = appConfig;
    }

    public static void injectRequestManager(OrderDetailFragment instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }
}
