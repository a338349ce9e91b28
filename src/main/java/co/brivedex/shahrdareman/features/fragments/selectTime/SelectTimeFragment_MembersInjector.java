package co.brivedex.shahrdareman.features.fragments.selectTime;

import co.brivedex.shahrdareman.data.preferences.AppConfig;

import dagger.MembersInjector;

/**
 * Dagger member injector. Its only job is to set the appConfig field.
 */
public final class SelectTimeFragment_MembersInjector implements MembersInjector<SelectTimeFragment> {
    // Fields are injected through the static methods below.
    @Override
    public void injectMembers(SelectTimeFragment instance) {
    }

    public static void injectAppConfig(SelectTimeFragment instance, AppConfig appConfig) {
        instance.appConfig = appConfig;
    }
}
