package co.brivedex.shahrdareman.features.fragments.selectAddress;

import co.brivedex.shahrdareman.Injection.ApiInterface;

import dagger.MembersInjector;

/**
 * Places the injected ApiInterface into the screen's field.
 */
public final class SelectAddressFragmentMembersInjector implements MembersInjector<SelectAddressFragment> {
    // Fields are injected through the static methods below.
    @Override
    public void injectMembers(SelectAddressFragment instance) {
    }

    /**
     * This must run before injectDependencies builds the presenter, which reads apiInterface from
     * this field.
     */
    public static void injectApiInterface(SelectAddressFragment instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }
}
