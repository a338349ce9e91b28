/*
 * Declares the callbacks WalletPresenterImpl uses to show results, messages, errors and the two
 * loading states.
 */
package co.brivedex.shahrdareman.features.fragments.wallet;

import co.brivedex.shahrdareman.rx.BaseView;
import co.brivedex.shahrdareman.data.payment.BankListResponse;
import co.brivedex.shahrdareman.data.payment.PaymentResponse;
import co.brivedex.shahrdareman.data.payment.TransactionsResponse;

public interface WalletView extends BaseView<WalletPresenter> {
    void showError();

    void showBankList(BankListResponse response);

    void showChargeResult(PaymentResponse response);

    void showTransactions(TransactionsResponse response);

    void showMessage(String message);

    void hideLoading();

    void showLoading();

    /**
     * Clears the charge dialog's loading state; the dialog stays open.
     */
    void hideChargeLoading();

    /**
     * Puts the charge dialog into its loading state while a charge request is running.
     */
    void showChargeLoading();
}
