package co.brivedex.shahrdareman.Injection;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for NetworkModule.provideGson.
 */
public final class ApiCacheFactory implements Factory<Gson> {
    private final NetworkModule module;

    public ApiCacheFactory(NetworkModule module) {
        this.module = module;
    }

    public static ApiCacheFactory create(NetworkModule module) {
        return new ApiCacheFactory(module);
    }

    @Override // javax.inject.Provider
    public Gson get() {
        return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
