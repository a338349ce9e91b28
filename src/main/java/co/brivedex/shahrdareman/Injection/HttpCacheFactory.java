/*
 * Each get resolves the Application and passes it to the module's cache provider. A side effect is
 * that the module remembers that Application, and its Retrofit provider later reads it for the
 * server address.
 */
package co.brivedex.shahrdareman.Injection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Dagger factory for NetworkModule.provideHttpCache.
 */
public final class HttpCacheFactory implements Factory<Cache> {
    private final NetworkModule module;
    private final Provider<Application> applicationProvider;

    public HttpCacheFactory(NetworkModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static HttpCacheFactory create(NetworkModule module, Provider<Application> applicationProvider) {
        return new HttpCacheFactory(module, applicationProvider);
    }

    @Override // javax.inject.Provider
    public Cache get() {
        // The application is resolved before the module runs. A null result makes checkNotNull
        // throw NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideHttpCache(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
