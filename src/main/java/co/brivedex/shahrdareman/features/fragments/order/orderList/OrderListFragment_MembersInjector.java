/*
 * Assigns the injected network API and app config straight into the order list fragment's
 * package-private fields through two static helpers. injectMembers itself assigns nothing, so the
 * helpers have to be called for the fields to be filled.
 */
package co.brivedex.shahrdareman.features.fragments.order.orderList;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.data.preferences.AppConfig;

import dagger.MembersInjector;

public final class OrderListFragment_MembersInjector implements MembersInjector<OrderListFragment> {
    // Fields are injected through the static methods below.
    @Override
    public void injectMembers(OrderListFragment instance) {
    }

    public static void injectApiInterface(OrderListFragment instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }

    public static void injectAppConfig(OrderListFragment instance, AppConfig appConfig) {
        instance.appConfig = appConfig;
    }
}
