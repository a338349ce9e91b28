package co.brivedex.shahrdareman.features.activities.address.manage;

import co.brivedex.shahrdareman.Injection.ApiInterface;

import dagger.MembersInjector;

/**
 * Places the injected ApiInterface into the screen's field.
 */
public final class ManageAddressActivityMembersInjector implements MembersInjector<ManageAddressActivity> {
    // Fields are injected through the static methods below.
    @Override
    public void injectMembers(ManageAddressActivity instance) {
    }

    /**
     * Sets the field directly, so apiInterface must stay non-private. injectMembers above sets
     * nothing, so this method is the only way the field gets its value.
     */
    public static void injectApiInterface(ManageAddressActivity instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }
}
