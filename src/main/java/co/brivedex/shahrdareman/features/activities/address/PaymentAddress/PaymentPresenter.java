/*
 * Lists the actions PaymentActivity asks of its presenter, on top of the start and stop calls it
 * inherits from BasePresenter.
 */
package co.brivedex.shahrdareman.features.activities.address.PaymentAddress;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.PaymentRequest;
import co.brivedex.shahrdareman.data.payment.WalletChargeRequest;
import co.brivedex.shahrdareman.rx.BasePresenter;

public interface PaymentPresenter extends BasePresenter {
    void requestPayment(int doId, PaymentRequest paymentRequest);

    void applyDiscount(int doId, String discountCode);

    void requestWalletCharge(WalletChargeRequest requestModel);

    void loadAppMenu();

    void loadBankList();
}
