package co.brivedex.shahrdareman.features.fragments.wallet;

import co.brivedex.shahrdareman.models.wallet.BankListResponse;
import co.brivedex.shahrdareman.models.wallet.PaymentResponse;
import co.brivedex.shahrdareman.models.wallet.TransactionsResponse;
import co.brivedex.shahrdareman.models.wallet.WalletChargeRequest;

import f.b.l_2;

/**
 * Each call returns a reactive source; the request runs when it is subscribed.
 */
public interface WalletDataSource {
    l_2<BankListResponse> getBankList();

    l_2<TransactionsResponse> getTransactions();

    l_2<PaymentResponse> requestCharge(WalletChargeRequest request);

}
