/*
 * Implements PaymentApi by forwarding each call unchanged to an ApiInterface held in a static
 * field, behind a lazily created singleton.
 */
package co.brivedex.shahrdareman.features.activities.address.PaymentAddress;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.DiscountResponse;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.PaymentRequest;
import co.brivedex.shahrdareman.data.home.AppMenuResponse;
import co.brivedex.shahrdareman.data.payment.BankListResponse;
import co.brivedex.shahrdareman.data.payment.PaymentResponse;
import co.brivedex.shahrdareman.data.payment.WalletChargeRequest;

import io.reactivex.Observable;

public class PaymentApiImpl implements PaymentApi {

    private static ApiInterface apiInterface;
    private static PaymentApiImpl instance;

    private PaymentApiImpl() {
    }

    /**
     * The first call creates the instance and stores its ApiInterface. Later calls return that
     * same instance and ignore their argument, so every caller shares the first interface.
     */
    static public PaymentApiImpl getInstance(ApiInterface api) {
        if (instance == null) {
            apiInterface = api;
            instance = new PaymentApiImpl();
        }
        return instance;
    }

    /**
     * Each method returns the ApiInterface Observable as it is. Subscribing and choosing threads
     * are left to the caller.
     */
    @Override
    public Observable<DiscountResponse> applyDiscount(int doId, String discountCode) {
        return apiInterface.setDiscount(doId, discountCode);
    }

    @Override
    public Observable<PaymentResponse> requestWalletCharge(WalletChargeRequest request) {
        return apiInterface.setWalletChargeRequest(request);
    }

    @Override
    public Observable<AppMenuResponse> getAppMenu() {
        return apiInterface.getAppMenu();
    }

    @Override
    public Observable<BankListResponse> getBankList() {
        return apiInterface.getBankList();
    }

    @Override
    public Observable<PaymentResponse> setPaymentRequest(int doId, PaymentRequest paymentRequest) {
        return apiInterface.setPaymentRequest(doId, paymentRequest);
    }
}
