package co.brivedex.shahrdareman.data.payment;

/**
 * Payment gateways as the gateway list shows them; BankListResponse.BankItem is one.
 */
public class PaymentGateways {

    /**
     * selected is the only field with a setter; the other fields are read-only once the object is
     * built.
     */
    public static class Gateway {
        private String title;
        private String logo;
        private boolean enabled;
        private boolean selected;

        public String getTitle() {
            return title;
        }

        public String getLogo() {
            return logo;
        }

        public boolean isEnabled() {
            return enabled;
        }

        /**
         * The user's choice in the list (client state).
         */
        public boolean isSelected() {
            return selected;
        }

        /**
         * Sets only this row; clearing the other rows is left to the list.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
