/*
 * Supplies the Application binding by asking an ApplicationModule for it, and rejects a null
 * result instead of passing null on to the objects that receive it.
 */
package co.brivedex.shahrdareman.Injection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModuleProvideApplicationFactory implements Factory<Application> {
    private final ApplicationModule module;

    public ApplicationModuleProvideApplicationFactory(ApplicationModule applicationModule) {
        this.module = applicationModule;
    }

    public static ApplicationModuleProvideApplicationFactory create(ApplicationModule applicationModule) {
        return new ApplicationModuleProvideApplicationFactory(applicationModule);
    }

    public static Application provideApplication(ApplicationModule applicationModule) {
        return proxyProvideApplication(applicationModule);
    }

    public static Application proxyProvideApplication(ApplicationModule applicationModule) {
        Application provideApplication = applicationModule.getApplication();
        // Throws NullPointerException with this message when the module returns null, for example
        // if the module was built with a null Application.
        Preconditions.checkNotNull(provideApplication, "Cannot return null from a non-@Nullable @Provides method");
        return provideApplication;
    }

    /**
     * No caching here: each get() asks the module again, so it returns whatever the module's
     * application field holds at that moment.
     */
    @Override // javax.inject.Provider
    public Application get() {
        return provideApplication(this.module);
    }
}
