/*
 * Static setters that write a ServiceFragment's API client, app settings and Glide request manager
 * straight into its fields, one setter per dependency; each call overwrites whatever the field
 * held before.
 */
package co.brivedex.shahrdareman.features.fragments.service;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.data.preferences.AppConfig;

import com.bumptech.glide.RequestManager;

public final class ServiceFragment_MembersInjector implements dagger.MembersInjector<ServiceFragment> {
    // Fields are injected through the static methods below.
    @Override
    public void injectMembers(ServiceFragment instance) {
    }

    /**
     * The field is assigned directly, so ServiceFragment must keep apiService, appConfig and glide
     * visible within this package.
     */
    public static void injectApiService(ServiceFragment instance, ApiInterface apiService) {
        instance.apiService = apiService;
    }

    public static void injectAppConfig(ServiceFragment instance, AppConfig appConfig) {
        instance.appConfig = appConfig;
    }


    public static void injectGlide(ServiceFragment instance, RequestManager glide) {
        instance.glide = glide;
    }
}
