/*
 * Sets MessageFragment's injected fields through static methods, one per field, that write the
 * package-private fields directly; injectMembers itself does nothing.
 */
package co.brivedex.shahrdareman.features.fragments.message;

import co.brivedex.shahrdareman.Injection.ApiInterface;

import com.bumptech.glide.RequestManager;

public final class MessageFragment_MembersInjector implements dagger.MembersInjector<MessageFragment> {
    // Fields are injected through the static methods below.
    @Override
    public void injectMembers(MessageFragment instance) {
    }

    /**
     * Same-package access is what lets this class assign the field without a setter.
     */
    public static void injectApiInterface(MessageFragment instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }

    public static void injectRequestManager(MessageFragment instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }
}
