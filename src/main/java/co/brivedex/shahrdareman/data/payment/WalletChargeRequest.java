package co.brivedex.shahrdareman.data.payment;

/**
 * Body of payment/wallet/charge: the amount and the bank gateway to pay it through.
 */
public class WalletChargeRequest {
    /**
     * Held as a String, so the amount is sent exactly as the caller passes it.
     */
    private String price;
    private String bank_code;

    public static WalletChargeRequest create(String price, String bankCode) {
        WalletChargeRequest request = new WalletChargeRequest();
        request.price = price;
        request.bank_code = bankCode;
        return request;
    }
}
