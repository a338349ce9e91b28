package co.brivedex.shahrdareman.data.payment;

/**
 * Payment gateways as the gateway list shows them.
 */
public class PaymentGateways {

    public static class Gateway {
        private String title;
        private String logo;
        private boolean enabled;

        public String getTitle() {
            return title;
        }

        public String getLogo() {
            return logo;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
