/*
 * Each get resolves the cache first, then the stored settings, and passes both to the module. That
 * builds a new HTTP client whose interceptor reads the token from those settings on every request.
 * Both of the module's providers for these inputs record the Application that its Retrofit
 * provider reads later.
 */
package co.brivedex.shahrdareman.Injection;

import co.brivedex.shahrdareman.data.preferences.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Dagger factory for NetworkModule.provideOkHttpClient.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;
    private final Provider<Cache> httpCacheProvider;
    private final Provider<AppConfig> preferencesProvider;

    public OkHttpClientFactory(NetworkModule module, Provider<Cache> httpCacheProvider, Provider<AppConfig> preferencesProvider) {
        this.module = module;
        this.httpCacheProvider = httpCacheProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static OkHttpClientFactory create(NetworkModule module, Provider<Cache> httpCacheProvider, Provider<AppConfig> preferencesProvider) {
        return new OkHttpClientFactory(module, httpCacheProvider, preferencesProvider);
    }

    @Override // javax.inject.Provider
    public OkHttpClient get() {
        // Java evaluates the arguments left to right, so the cache provider runs before the
        // settings provider, and both run before provideOkHttpClient. A null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideOkHttpClient(httpCacheProvider.get(), preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
