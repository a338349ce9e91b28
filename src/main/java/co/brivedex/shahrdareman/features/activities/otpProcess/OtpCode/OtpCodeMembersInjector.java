package co.brivedex.shahrdareman.features.activities.otpProcess.OtpCode;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.data.preferences.AppConfig;

import dagger.MembersInjector;

import retrofit2.Retrofit;

/**
 * Sets the injected fields of OtpCode; these must be filled before injectDependencies builds the
 * presenter.
 */
public final class OtpCodeMembersInjector implements MembersInjector<OtpCode> {
    // Fields are injected through the static methods below.
    @Override
    public void injectMembers(OtpCode instance) {
    }

    public OtpCodeMembersInjector() {
    }

    public static void injectApiInterface(OtpCode instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }

    public static void injectSessionManager(OtpCode instance, AppConfig sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectRetrofit(OtpCode instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }


}
