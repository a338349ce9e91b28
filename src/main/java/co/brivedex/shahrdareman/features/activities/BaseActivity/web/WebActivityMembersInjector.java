package co.brivedex.shahrdareman.features.activities.BaseActivity.web;

import co.brivedex.shahrdareman.Injection.ApiInterface;

import dagger.MembersInjector;

/**
 * Places the injected ApiInterface into the screen's field.
 */
public final class WebActivityMembersInjector implements MembersInjector<WebActivity> {
    // Fields are injected through the static methods below.
    @Override
    public void injectMembers(WebActivity instance) {
    }

    /**
     * Lives in the same package as WebActivity, which is why it can set the package-visible field
     * directly.
     */
    public static void injectApiInterface(WebActivity instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }
}
