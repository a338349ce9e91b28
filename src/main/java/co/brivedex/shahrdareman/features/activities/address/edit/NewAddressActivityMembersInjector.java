/*
 * Sets the activity's ApiInterface field through injectApiInterface; injectMembers itself does
 * nothing.
 */
package co.brivedex.shahrdareman.features.activities.address.edit;

import co.brivedex.shahrdareman.Injection.ApiInterface;

import dagger.MembersInjector;

public final class NewAddressActivityMembersInjector implements MembersInjector<NewAddressActivity> {
    // Fields are injected through the static methods below.
    @Override
    public void injectMembers(NewAddressActivity instance) {
    }


    /**
     * Writes straight into the package-private field, so this class must stay in the activity's
     * package.
     */
    public static void injectApiInterface(NewAddressActivity instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }
}
