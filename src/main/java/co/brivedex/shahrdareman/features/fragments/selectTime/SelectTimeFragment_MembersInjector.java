package co.brivedex.shahrdareman.features.fragments.selectTime;

import co.brivedex.shahrdareman.core.config.AppConfig;

import e.b_2;

/**
 * Dagger member injector. Its only job is to set the presenterProvider field.
 */
public final class SelectTimeFragment_MembersInjector implements b_2<SelectTimeFragment> {

    public static void injectPresenterProvider(SelectTimeFragment instance, AppConfig presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
