package co.brivedex.shahrdareman.features.activities.address.edit;

import co.brivedex.shahrdareman.Injection.ApiInterface;

import e.b_2;

/**
 * Places the injected ApiInterface into the activity's field.
 */
public final class NewAddressActivityMembersInjector implements b_2<NewAddressActivity> {


    public static void injectApiInterface(NewAddressActivity instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }
}
