/*
 * Each get resolves the Application and the Glide request options, then calls the module's
 * provider. That provider returns Glide's request manager for the application context, with those
 * options set as the defaults for every load made through it.
 */
package co.brivedex.shahrdareman.Injection;

import android.app.Application;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for NetworkModule.provideRequestManager.
 */
public final class RequestManagerFactory implements Factory<RequestManager> {
    private final NetworkModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<RequestOptions> requestOptionsProvider;

    public RequestManagerFactory(NetworkModule module, Provider<Application> applicationProvider, Provider<RequestOptions> requestOptionsProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.requestOptionsProvider = requestOptionsProvider;
    }

    public static RequestManagerFactory create(NetworkModule module, Provider<Application> applicationProvider, Provider<RequestOptions> requestOptionsProvider) {
        return new RequestManagerFactory(module, applicationProvider, requestOptionsProvider);
    }

    @Override // javax.inject.Provider
    public RequestManager get() {
        // The application is resolved before the options, and both are resolved before the module
        // runs. A null result makes checkNotNull throw NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideRequestManager(applicationProvider.get(), requestOptionsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
