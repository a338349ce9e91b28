/*
 * Describes the five server calls the payment screen needs. Payment and discount take the order
 * id, wallet charge takes a request body, and menu and bank list take no arguments.
 */
package co.brivedex.shahrdareman.features.activities.address.PaymentAddress;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.DiscountResponse;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.PaymentRequest;
import co.brivedex.shahrdareman.data.home.AppMenuResponse;
import co.brivedex.shahrdareman.data.payment.BankListResponse;
import co.brivedex.shahrdareman.data.payment.PaymentResponse;
import co.brivedex.shahrdareman.data.payment.WalletChargeRequest;

import io.reactivex.Observable;

/**
 * Network calls for the payment screen; each returns a stream of type Observable holding one response
 * type.
 */
public interface PaymentApi {
    /**
     * doId identifies the order being paid; PaymentActivity passes order.getId().
     */
    Observable<PaymentResponse> setPaymentRequest(int doId, PaymentRequest paymentRequest);

    Observable<DiscountResponse> applyDiscount(int doId, String discountCode);

    Observable<PaymentResponse> requestWalletCharge(WalletChargeRequest request);

    Observable<AppMenuResponse> getAppMenu();

    Observable<BankListResponse> getBankList();

}
