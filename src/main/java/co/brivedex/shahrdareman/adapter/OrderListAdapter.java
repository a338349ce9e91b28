/*
 * Lists orders in a RecyclerView, one row per order showing its category title, creation time,
 * tracking code, status title and address. setOrders hands in the list and redraws all rows. Each
 * holder is bound through the butterknife binding and reports taps to the OrderClickListener set
 * at the moment the holder was created, so setListener must be called before rows are first
 * created.
 */
package co.brivedex.shahrdareman.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Order;
import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.data.preferences.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter <OrderListAdapter.ContactViewHolder> {

    private List <Order.Results> orders = new ArrayList <>();

    private OrderClickListener listener;

    public void setOrders(List <Order.Results> orders) {
        // Stores the caller's list itself rather than a copy. Null is allowed and shows no rows.
        this.orders = orders;
        notifyDataSetChanged();
    }

    public interface OrderClickListener {
        void onOrderClick(Order.Results order);
    }

    public OrderListAdapter(AppConfig appConfig) {
    }

    @Override
    public OrderListAdapter.ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_list, viewGroup, false);
        // The holder keeps the listener current at creation, so a later setListener does not reach
        // holders already made.
        return new ContactViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(OrderListAdapter.ContactViewHolder holder, int i) {
        holder.bind(orders.get(i));

    }

    public void setListener(OrderListAdapter.OrderClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        if (orders == null)
            return 0;
        else
            return this.orders.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type means a holder is only reused for the row at the
        // same position.
        return position;
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        TextView txtTitle;
        TextView txtDate;
        TextView txtState;
        TextView txtPeygiri;
        TextView txtAddress;
        TextView txtDetail;

        String requestNumber, requestAddress, requestDesc, strReqName, strFactorPrice;

        private final OrderClickListener listener;

        private ContactViewHolder(View view, OrderClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener = listener;
        }

        @SuppressLint("SetTextI18n")
        void bind(Order.Results order) {
            // An order without a service category gets an empty title.
            txtTitle.setText(order.getService_category() != null ? order.getService_category().getTitle() : "");
            txtDate.setText(order.getCreated_at() + "");
            txtPeygiri.setText(order.getTracking_code());
            txtState.setText("" + order.getStatus_title());
            if (order.getAddress() != null) {
                txtAddress.setText("" + order.getAddress());
                // VISIBLE is set again because a holder that hid the address for an earlier order
                // can be bound to one that has it.
                txtAddress.setVisibility(View.VISIBLE);
            } else
                txtAddress.setVisibility(View.GONE);
            // Taps need a listener that was set before this holder was created.
            itemView.setOnClickListener(view -> listener.onOrderClick(order));
        }
    }

}
