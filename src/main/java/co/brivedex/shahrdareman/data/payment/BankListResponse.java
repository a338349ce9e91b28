package co.brivedex.shahrdareman.data.payment;

import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;

import java.util.List;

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
     * A bank gateway; code is what a payment or charge request names it by; selected is the
     * user's choice in the dialog (client state).
     */
    public static class BankItem {
        private String code;
        private String title;
        private boolean selected;

        public String getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
