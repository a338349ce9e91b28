package co.brivedex.shahrdareman.Models.thisProjectSequnceModel;

/**
 * Body of payment/pay/request: type 48 pays cash, 50 from the wallet; bank_code names the
 * gateway bank when one is used.
 */
public class PaymentRequest {
    private int type;
    private String bank_code;

    /**
     * The only way to set both fields; the no-argument constructor leaves type 0 and bank_code
     * null.
     */
    public static PaymentRequest create(int type, String bankCode) {
        PaymentRequest request = new PaymentRequest();
        request.type = type;
        request.bank_code = bankCode;
        return request;
    }
}
