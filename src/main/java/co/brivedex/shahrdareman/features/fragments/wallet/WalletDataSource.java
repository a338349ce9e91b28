/*
 * Declares the three wallet network calls, each returned as an RxJava Observable: the list of
 * payment banks, the wallet transactions, and a charge request that answers with a payment
 * response.
 */
package co.brivedex.shahrdareman.features.fragments.wallet;

import co.brivedex.shahrdareman.data.payment.BankListResponse;
import co.brivedex.shahrdareman.data.payment.PaymentResponse;
import co.brivedex.shahrdareman.data.payment.TransactionsResponse;
import co.brivedex.shahrdareman.data.payment.WalletChargeRequest;

import io.reactivex.Observable;

public interface WalletDataSource {
    Observable<BankListResponse> getBankList();

    Observable<TransactionsResponse> getTransactions();

    Observable<PaymentResponse> requestCharge(WalletChargeRequest request);

}
