/*
 * Each get resolves the Application and passes it to the module's settings provider, which wraps
 * it in a new AppConfig. The same call makes the module remember the Application, which its
 * Retrofit provider needs for the server address.
 */
package co.brivedex.shahrdareman.Injection;

import android.app.Application;

import co.brivedex.shahrdareman.data.preferences.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for NetworkModule.providePreferences.
 */
public final class PreferencesFactory implements Factory<AppConfig> {
    private final NetworkModule module;
    private final Provider<Application> applicationProvider;

    public PreferencesFactory(NetworkModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static PreferencesFactory create(NetworkModule module, Provider<Application> applicationProvider) {
        return new PreferencesFactory(module, applicationProvider);
    }

    @Override // javax.inject.Provider
    public AppConfig get() {
        // Each call returns a new AppConfig object; nothing here shares one across calls. A null
        // result throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.providePreferences(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
