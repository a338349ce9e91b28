/*
 * Each get resolves a Gson and an HTTP client, then calls the module's Retrofit provider. That
 * provider builds a client on the server address read through the module's stored Application,
 * using Gson to convert bodies and RxJava2 call adapters.
 */
package co.brivedex.shahrdareman.Injection;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger factory for NetworkModule.provideRetrofit.
 */
public final class RetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;
    private final Provider<Gson> gsonProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public RetrofitFactory(NetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static RetrofitFactory create(NetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
        return new RetrofitFactory(module, gsonProvider, okHttpClientProvider);
    }

    @Override // javax.inject.Provider
    public Retrofit get() {
        // Both arguments are evaluated before provideRetrofit runs. When the client provider goes
        // through the module's cache and settings providers, the application field that
        // provideRetrofit reads is already set. A null result throws NullPointerException with
        // this message.
        return Preconditions.checkNotNull(module.provideRetrofit(gsonProvider.get(), okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
