package co.brivedex.shahrdareman.features.fragments.selectTime;

import co.brivedex.shahrdareman.core.config.AppConfig;

import dagger.MembersInjector;

/**
 * Dagger member injector. Its only job is to set the presenterProvider field.
 */
public final class SelectTimeFragment_MembersInjector implements MembersInjector<SelectTimeFragment> {

    public static void injectPresenterProvider(SelectTimeFragment instance, AppConfig presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
