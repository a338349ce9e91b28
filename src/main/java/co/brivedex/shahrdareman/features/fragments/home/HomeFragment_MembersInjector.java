/*
 * Dagger writes HomeFragment's package-private apiInterface and requestManager fields through
 * these setters. injectDependencies needs apiInterface set before it builds the repository.
 */
package co.brivedex.shahrdareman.features.fragments.home;

import co.brivedex.shahrdareman.Injection.ApiInterface;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
    // Fields are injected through the static methods below.
    @Override
    public void injectMembers(HomeFragment instance) {
    }

    public static void injectApiInterface(HomeFragment instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }

    public static void injectRequestManager(HomeFragment instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }
}
