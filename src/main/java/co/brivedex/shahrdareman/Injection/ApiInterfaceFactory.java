/*
 * Each get asks retrofitProvider for a Retrofit and passes it to the module's provider method.
 * Nothing is kept between calls, so every get returns whatever the module creates at that time.
 */
package co.brivedex.shahrdareman.Injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory for ApiModule.provideApiInterface.
 */
public final class ApiInterfaceFactory implements Factory<ApiInterface> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiInterfaceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiInterfaceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiInterfaceFactory(module, retrofitProvider);
    }

    @Override // javax.inject.Provider
    public ApiInterface get() {
        // checkNotNull throws NullPointerException with this message if the module returns null;
        // otherwise it returns the value unchanged.
        return Preconditions.checkNotNull(module.provideApiInterface(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
