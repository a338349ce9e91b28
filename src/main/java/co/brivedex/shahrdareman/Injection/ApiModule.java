package co.brivedex.shahrdareman.Injection;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

/**
 * Dagger module that makes the Retrofit service for ApiInterface.
 */
@Module
public class ApiModule {

    @Provides
    ApiInterface provideApiInterface(Retrofit retrofit) {
        // Each call builds a new proxy on which Retrofit implements ApiInterface's annotated
        // methods.
        return retrofit.create(ApiInterface.class);
    }
}
