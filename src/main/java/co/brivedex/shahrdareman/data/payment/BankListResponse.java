package co.brivedex.shahrdareman.data.payment;

import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;

import java.util.List;

/**
 * Gateways the user can pay through, found under results.banks rather than at the top level.
 */
public class BankListResponse extends BaseResponse {
    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {
        private List<BankItem> banks;

        public List<BankItem> getBanks() {
            return banks;
        }
    }

    /**
     * A bank gateway, shown by the payment dialog as a gateway row (title, logo, enabled,
     * selected); code is what a payment or charge request names it by.
     */
    public static class BankItem extends PaymentGateways.Gateway {
        /**
         * Separate from title, which is only for display; requests send this code.
         */
        private String code;

        public String getCode() {
            return code;
        }
    }
}
