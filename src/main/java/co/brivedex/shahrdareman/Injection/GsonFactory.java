/*
 * Each get calls the module's Gson provider, which takes no inputs. Nothing is kept, so every call
 * yields the module's newly created Gson.
 */
package co.brivedex.shahrdareman.Injection;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for NetworkModule.provideGson.
 */
public final class GsonFactory implements Factory<Gson> {
    private final NetworkModule module;

    public GsonFactory(NetworkModule module) {
        this.module = module;
    }

    public static GsonFactory create(NetworkModule module) {
        return new GsonFactory(module);
    }

    @Override // javax.inject.Provider
    public Gson get() {
        // checkNotNull throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
