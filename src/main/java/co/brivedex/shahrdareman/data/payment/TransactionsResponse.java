/*
 * Answer model for the wallet history. Its results hold the current balance and the list of
 * transactions, each with a title, a signed whole-number price and its creation time.
 */
package co.brivedex.shahrdareman.data.payment;

import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;

import java.util.List;

public class TransactionsResponse extends BaseResponse {
    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {
        private int balance;
        private List<Transaction> transactions;

        public int getBalance() {
            return balance;
        }

        public List<Transaction> getTransactions() {
            return transactions;
        }
    }

    /**
     * One wallet movement: a charge (positive price) or a payment (negative).
     */
    public static class Transaction {
        private String title;
        /**
         * The sign gives the kind of movement: for example, 5000 for a charge and -5000 for a
         * payment.
         */
        private int price;
        /**
         * Kept as the string the server sends; nothing here parses it.
         */
        private String created_at;

        public String getTitle() {
            return title;
        }

        public int getPrice() {
            return price;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
