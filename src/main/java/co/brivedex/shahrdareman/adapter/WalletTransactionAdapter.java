/*
 * Shows wallet transactions as item_transaction rows. setItems copies the list and redraws every
 * row, and each bind writes the title, the creation date as it comes, and a formatted price
 * coloured by its sign.
 */
package co.brivedex.shahrdareman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.data.payment.TransactionsResponse;
import co.brivedex.shahrdareman.utils.helper.ActionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallet transactions: title, date and price, a charge (positive) in the primary colour and a
 * payment (negative) in red. The constructor's arguments are not kept; setItems gives the rows.
 */
public class WalletTransactionAdapter extends RecyclerView.Adapter<WalletTransactionAdapter.ContactViewHolder> {

    private List<TransactionsResponse.Transaction> transactions = new ArrayList<>();

    public WalletTransactionAdapter(Context context, TransactionsResponse.Results results) {
    }

    public void setItems(List<TransactionsResponse.Transaction> transactions) {
        // Copying keeps later edits to the caller's list out of the adapter until setItems is
        // called again.
        this.transactions = new ArrayList<>(transactions);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        holder.bind(transactions.get(position));
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView txtDate;
        TextView txtPrice;

        ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(TransactionsResponse.Transaction transaction) {
            title.setText(transaction.getTitle());
            txtDate.setText(transaction.getCreated_at());
            // The price is turned into text, formatted by ActionHelper.formatPrice, and followed
            // by a space and the rial word.
            txtPrice.setText(ActionHelper.formatPrice(String.valueOf(transaction.getPrice())) + " ريال");
            // The colour is set on every bind, not only for negatives, so a recycled row that
            // showed a payment in red goes back to the primary colour for a charge. A price of 0
            // counts as a charge, since 0 < 0 is false.
            txtPrice.setTextColor(ContextCompat.getColor(itemView.getContext(),
                    transaction.getPrice() < 0 ? R.color.bg_red_error : R.color.colorPrimary));
        }
    }
}
