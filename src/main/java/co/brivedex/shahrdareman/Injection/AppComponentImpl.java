/*
 * Builds and holds the app-wide shared objects: a Gson, an HTTP cache and AppConfig made from the
 * Application, an OkHttpClient made from that cache and the preferences, a Retrofit made from Gson
 * and the client, and a Glide RequestManager made from the Application and a RequestOptions
 * config. Each object comes from a NetworkModule or ApplicationModule factory and is built on
 * first request, then reused. Callers get a component through builder(), which needs an
 * ApplicationModule, and read objects through the three getters.
 */
package co.brivedex.shahrdareman.Injection;

import android.app.Application;

import co.brivedex.shahrdareman.data.preferences.AppConfig;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppComponentImpl implements AppComponent {
  private Provider<Application> applicationProvider;

  private Provider<Cache> httpCacheProvider;

  private Provider<AppConfig> preferencesProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<RequestManager> requestManagerProvider;

  private Provider<RequestOptions> glideConfigProvider;

  private Provider<Gson> gsonProvider;

  private AppComponentImpl(AppComponentBuilder builder) {

    initialize(builder);

  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Providers are wired in dependency order. Each factory receives the provider fields it needs as
   * they stand at that moment, so assigning okHttpClientProvider after retrofitProvider, for
   * example, would hand RetrofitFactory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentBuilder builder) {

    // DoubleCheck.provider makes get() create the value once under a lock and return that same
    // instance afterwards, so all callers share one Gson, client and Retrofit.
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.networkModule));
    this.applicationProvider =
        DoubleCheck.provider(ApplicationModuleProvideApplicationFactory.create(builder.appModule));
    this.httpCacheProvider =
        DoubleCheck.provider(HttpCacheFactory.create(builder.networkModule, applicationProvider));
    this.preferencesProvider =
        DoubleCheck.provider(PreferencesFactory.create(builder.networkModule, applicationProvider));
    this.okHttpClientProvider =
        DoubleCheck.provider(
            OkHttpClientFactory.create(builder.networkModule, httpCacheProvider, preferencesProvider));
    this.retrofitProvider =
        DoubleCheck.provider(
            RetrofitFactory.create(builder.networkModule, gsonProvider, okHttpClientProvider));
    this.glideConfigProvider = DoubleCheck.provider(GlideConfigFactory.create(builder.networkModule));
    this.requestManagerProvider =
        DoubleCheck.provider(
            RequestManagerFactory.create(builder.networkModule, applicationProvider, glideConfigProvider));
  }

  @Override
  public RequestManager getRequestManager() {
    return requestManagerProvider.get();
  }

  @Override
  public Retrofit getRetrofit() {
    return retrofitProvider.get();
  }

  @Override
  public AppConfig getPreferences() {
    return preferencesProvider.get();
  }

  public static final class AppComponentBuilder {
    private ApplicationModule appModule;

    private NetworkModule networkModule;

    private AppComponentBuilder() {
    }

    /**
     * Null is rejected with a NullPointerException, so appModule stays null only if this setter is
     * never called.
     */
    public AppComponentBuilder setAppModule(ApplicationModule applicationModule) {
      this.appModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public AppComponentBuilder setNetworkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * A missing NetworkModule is replaced by a default one. A missing ApplicationModule fails fast
     * with IllegalStateException, because it has no default here.
     */
    public AppComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (appModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName()
            + " must be set");
      }
      return new AppComponentImpl(this);
    }
  }
}
