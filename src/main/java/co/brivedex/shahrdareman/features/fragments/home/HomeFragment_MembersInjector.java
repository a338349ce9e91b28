package co.brivedex.shahrdareman.features.fragments.home;

import co.brivedex.shahrdareman.Injection.ApiInterface;

import com.bumptech.glide.k_2;

import e.b_2;

/**
 * Sets the injected fields directly, so they must stay package-visible in HomeFragment.
 */
public final class HomeFragment_MembersInjector implements b_2<HomeFragment> {

    public static void injectApiInterface(HomeFragment instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }

    public static void injectRequestManager(HomeFragment instance, k_2 requestManager) {
        instance.requestManager = requestManager;
    }
}
