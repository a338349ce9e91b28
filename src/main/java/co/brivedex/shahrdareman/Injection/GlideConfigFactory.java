/*
 * Each get calls the module's Glide options provider, which needs no inputs. Nothing is kept
 * between calls, so every get returns whatever the module creates then.
 */
package co.brivedex.shahrdareman.Injection;

import com.bumptech.glide.request.RequestOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for NetworkModule.provideGlideConfig.
 */
public final class GlideConfigFactory implements Factory<RequestOptions> {
    private final NetworkModule module;

    public GlideConfigFactory(NetworkModule module) {
        this.module = module;
    }

    public static GlideConfigFactory create(NetworkModule module) {
        return new GlideConfigFactory(module);
    }

    @Override // javax.inject.Provider
    public RequestOptions get() {
        // A null from the module makes checkNotNull throw NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideGlideConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
