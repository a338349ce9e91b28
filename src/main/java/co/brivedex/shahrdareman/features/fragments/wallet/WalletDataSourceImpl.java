/*
 * Implements WalletDataSource as a process-wide singleton. Each method passes straight through to
 * a matching ApiInterface call, so any threading, retry and error handling is left to the caller,
 * here WalletPresenterImpl.
 */
package co.brivedex.shahrdareman.features.fragments.wallet;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.data.payment.BankListResponse;
import co.brivedex.shahrdareman.data.payment.PaymentResponse;
import co.brivedex.shahrdareman.data.payment.TransactionsResponse;
import co.brivedex.shahrdareman.data.payment.WalletChargeRequest;

import io.reactivex.Observable;

public class WalletDataSourceImpl implements WalletDataSource {

    private static WalletDataSourceImpl instance = null;
    /**
     * Static and set only when the first instance is created, so every caller shares this one
     * service.
     */
    private static ApiInterface apiService;

    private WalletDataSourceImpl() {
    }

    /**
     * Only the first call stores the service; later calls return the existing instance and ignore
     * their argument.
     */
    public static WalletDataSourceImpl getInstance(ApiInterface service) {
        if (instance == null) {
            apiService = service;
            instance = new WalletDataSourceImpl();
        }
        return instance;
    }

    @Override
    public Observable<BankListResponse> getBankList() {
        return apiService.getBankList();
    }

    @Override
    public Observable<TransactionsResponse> getTransactions() {
        return apiService.getTransactions();
    }

    @Override
    public Observable<PaymentResponse> requestCharge(WalletChargeRequest request) {
        return apiService.setWalletChargeRequest(request);
    }
}
