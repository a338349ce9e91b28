/*
 * Dagger MembersInjector for SplashScreen. Its static methods assign the package-visible
 * apiInterface and preferences fields, which injectDependencies needs before it builds the
 * presenter.
 */
package co.brivedex.shahrdareman.features.activities.splashScreen;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.data.preferences.AppConfig;

import dagger.MembersInjector;

public final class SplashScreenInjector implements MembersInjector<SplashScreen> {
    // Fields are injected through the static methods below.
    @Override
    public void injectMembers(SplashScreen instance) {
    }

    public static void injectApi(SplashScreen screen, ApiInterface api) {
        screen.apiInterface = api;
    }

    public static void injectPreferences(SplashScreen screen, AppConfig prefs) {
        screen.preferences = prefs;
    }
}
