package co.brivedex.shahrdareman.Injection;

import android.app.Application;

import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.data.preferences.AppConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Dagger module for the network side: Gson, the HTTP cache, the stored settings, the HTTP client
 * that signs each call with the stored token, Retrofit on the server address of the api_url
 * setting, and Glide.
 */
@Module
public class NetworkModule {
    /**
     * 10 MiB: 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    private static final long HTTP_CACHE_SIZE = 10 * 1024 * 1024;

    /**
     * Remembered from the providers that receive it; the HTTP client (and so Retrofit) is always
     * built after the cache and the settings, which take it.
     */
    private Application application;

    @Provides
    Gson provideGson() {
        return new Gson();
    }

    @Provides
    Cache provideHttpCache(Application application) {
        this.application = application;
        // Kept under the app cache directory, which the system may clear when storage runs low.
        return new Cache(new File(application.getCacheDir(), "http"), HTTP_CACHE_SIZE);
    }

    @Provides
    AppConfig providePreferences(Application application) {
        this.application = application;
        return new AppConfig(application);
    }

    /**
     * Adds "Authorization: Bearer <token>" to each request while a session is stored; the token is
     * read per request, so a sign-in or sign-out applies to the next call.
     */
    @Provides
    OkHttpClient provideOkHttpClient(Cache cache, final AppConfig appConfig) {
        return new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String token = appConfig.getToken();
                    // A null or empty token means signed out and the request goes unchanged;
                    // header() replaces any Authorization header the call set itself.
                    if (token != null && !token.isEmpty())
                        request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                    return chain.proceed(request);
                })
                .build();
    }

    @Provides
    Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        // Reads application, set by provideHttpCache or providePreferences; if neither ran first
        // this throws NullPointerException. Retrofit rejects a base URL that does not end in "/".
        return new Retrofit.Builder()
                .baseUrl(application.getString(R.string.api_url))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    RequestOptions provideGlideConfig() {
        // Empty options: no default placeholder or transformation.
        return new RequestOptions();
    }

    @Provides
    RequestManager provideRequestManager(Application application, RequestOptions requestOptions) {
        // Tied to the application, so loads are not paused or cleared with any one screen's
        // lifecycle.
        return Glide.with(application).setDefaultRequestOptions(requestOptions);
    }
}
