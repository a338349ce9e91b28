/*
 * Writes the two injected dependencies, the ApiInterface and the Glide RequestManager, straight
 * into fields of SelectServitorFragment. This is why those fields are package-private.
 * injectMembers does nothing, so only the static methods set them.
 */
package co.brivedex.shahrdareman.features.fragments.selectServitor;

import co.brivedex.shahrdareman.Injection.ApiInterface;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

public final class SelectServitorFragment_MembersInjector implements MembersInjector<SelectServitorFragment> {
    // Fields are injected through the static methods below.
    @Override
    public void injectMembers(SelectServitorFragment instance) {
    }

    public static void injectApiInterface(SelectServitorFragment selectServitorFragment, ApiInterface apiInterface) {
        selectServitorFragment.apiInterface = apiInterface;
    }

    public static void injectRequestManager(SelectServitorFragment selectServitorFragment, RequestManager requestManager) {
        selectServitorFragment.glideRequestManager = requestManager;
    }
}
