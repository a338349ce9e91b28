/*
 * Declares the wallet presenter's actions: load banks, load transactions, and submit a charge
 * request.
 */
package co.brivedex.shahrdareman.features.fragments.wallet;

import co.brivedex.shahrdareman.rx.BasePresenter;
import co.brivedex.shahrdareman.data.payment.WalletChargeRequest;

public interface WalletPresenter extends BasePresenter {

    void loadBankList();

    void charge(WalletChargeRequest request);

    void loadTransactions();
}
