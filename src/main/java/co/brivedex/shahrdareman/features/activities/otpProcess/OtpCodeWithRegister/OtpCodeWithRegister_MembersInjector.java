/*
 * Fills the activity's apiInterface, prefs and Retrofit fields by direct assignment, which works
 * because those fields are package-visible. injectDependencies builds the presenter from
 * apiInterface right after the inject call, so apiInterface must already be set by then.
 */
package co.brivedex.shahrdareman.features.activities.otpProcess.OtpCodeWithRegister;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.data.preferences.AppConfig;

import dagger.MembersInjector;

import retrofit2.Retrofit;

public final class OtpCodeWithRegister_MembersInjector implements MembersInjector<OtpCodeWithRegister> {
    // Fields are injected through the static methods below.
    @Override
    public void injectMembers(OtpCodeWithRegister instance) {
    }

    public static void injectApiInterface(OtpCodeWithRegister instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }

    public static void injectPrefs(OtpCodeWithRegister instance, AppConfig prefs) {
        instance.prefs = prefs;
    }

    public static void injectRetrofit(OtpCodeWithRegister instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
