package co.brivedex.shahrdareman.features.fragments.wallet;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.models.wallet.BankListResponse;
import co.brivedex.shahrdareman.models.wallet.PaymentResponse;
import co.brivedex.shahrdareman.models.wallet.TransactionsResponse;
import co.brivedex.shahrdareman.models.wallet.WalletChargeRequest;

import f.b.l_2;

public class WalletDataSourceImpl implements WalletDataSource {

    /**
     * Process-wide singleton shared by every WalletFragment.
     */
    private static WalletDataSourceImpl instance = null;
    private static ApiInterface apiService;

    private WalletDataSourceImpl() {
    }

    /**
     * The service passed on the first call is kept for good; services passed later are ignored.
     */
    public static WalletDataSourceImpl getInstance(ApiInterface service) {
        if (instance == null) {
            apiService = service;
            instance = new WalletDataSourceImpl();
        }
        return instance;
    }

    @Override
    public l_2<BankListResponse> getBankList() {
        return apiService.getBankList();
    }

    @Override
    public l_2<TransactionsResponse> getTransactions() {
        return apiService.getTransactions();
    }

    @Override
    public l_2<PaymentResponse> requestCharge(WalletChargeRequest request) {
        return apiService.setWalletChargeRequest(request);
    }
}
