package co.brivedex.shahrdareman.features.activities.address.PaymentAddress;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.data.preferences.AppConfig;

import com.bumptech.glide.RequestManager;

import retrofit2.Retrofit;

/**
 * Sets the injected fields of PaymentActivity; each setter just assigns, and the fields must be
 * set before injectDependencies uses apiInterface.
 */
public final class PaymentActivity_MembersInjector
        implements dagger.MembersInjector<PaymentActivity> {
    // Fields are injected through the static methods below.
    @Override
    public void injectMembers(PaymentActivity instance) {
    }

    public PaymentActivity_MembersInjector() {
    }

    public static void injectApiInterface(PaymentActivity instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }

    public static void injectCurrencyHelper(PaymentActivity instance, AppConfig currencyHelper) {
        instance.currencyHelper = currencyHelper;
    }

    public static void injectImageLoader(PaymentActivity instance,
                                         RequestManager imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectRetrofit(PaymentActivity instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
