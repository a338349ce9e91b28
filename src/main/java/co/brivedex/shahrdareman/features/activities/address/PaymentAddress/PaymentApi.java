package co.brivedex.shahrdareman.features.activities.address.PaymentAddress;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.DiscountResponse;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.PaymentRequest;
import co.brivedex.shahrdareman.apiModels.menu.AppMenuResponse;
import co.brivedex.shahrdareman.apiModels.payment.BankListResponse;
import co.brivedex.shahrdareman.apiModels.payment.PaymentResponse;
import co.brivedex.shahrdareman.apiModels.payment.WalletChargeRequest;

import f.b.l_2;

/**
 * Network calls for the payment screen; each returns a stream of type l_2 holding one response
 * type.
 */
public interface PaymentApi {
    /**
     * doId is the order id that the payment or discount applies to.
     */
    l_2<PaymentResponse> setPaymentRequest(int doId, PaymentRequest paymentType);

    l_2<DiscountResponse> applyDiscount(int doId, String discountCode);

    l_2<PaymentResponse> requestWalletCharge(WalletChargeRequest request);

    l_2<AppMenuResponse> getAppMenu();

    l_2<BankListResponse> getBankList();

}
