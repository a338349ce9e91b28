/*
 * Declares the callbacks a presenter uses to drive PaymentActivity. They cover results for
 * discount, wallet balance, banks and payment, and error reports. They also switch loading and
 * content states, both for the whole card and for the discount button.
 */
package co.brivedex.shahrdareman.features.activities.address.PaymentAddress;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.DiscountResponse;
import co.brivedex.shahrdareman.data.home.AppMenuResponse;
import co.brivedex.shahrdareman.data.payment.BankListResponse;
import co.brivedex.shahrdareman.data.payment.PaymentResponse;
import co.brivedex.shahrdareman.rx.BaseView;

public interface PaymentView extends BaseView<PaymentPresenter> {

    void showServerError();

    void showDiscount(DiscountResponse discount);

    void showAppMenu(AppMenuResponse appMenu);

    void setBankList(BankListResponse banks);

    void openPaymentUrl(PaymentResponse paymentResponse);

    void showError(String errorMsg);

    void showContent();

    void onPaymentFinished(PaymentResponse paymentResponse);

    void showLoading();

    void showDiscountLoading();

    void hideDiscountLoading();

    void onNetworkError();

}
