/*
 * Lists payment gateways in a RecyclerView with two row kinds. getItemViewType picks the kind from
 * isEnabled, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts to the
 * matching holder by that same type. Enabled rows show a radio button checked from the gateway's
 * selected flag. Logos load through the RequestManager given to the constructor. Taps go to the
 * listener that stood when each holder was created, so setListener must come before rows are first
 * made.
 */
package co.brivedex.shahrdareman.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.data.payment.PaymentGateways;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class PaymentGateWayAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder> {
    private RequestManager requestManager;
    private List <PaymentGateways.Gateway> gateways = new ArrayList <>();

    public void setListener(GatewayClickListener listener) {
        this.listener = listener;
    }

    /**
     * Read only when a holder is created, and each holder keeps its own reference.
     */
    private GatewayClickListener listener;


    public void setGateways(List <PaymentGateways.Gateway> gateways) {
        // Stores the caller's list itself, and null shows no rows.
        this.gateways = gateways;
        notifyDataSetChanged();
    }

    public interface GatewayClickListener {
        /**
         * Called by enabled rows with the row's position.
         */
        void onGatewaySelected(int code);

        /**
         * Called by disabled rows with the position and the gateway.
         */
        void onGatewayItemSelected(int position, PaymentGateways.Gateway gateway);

    }

    public PaymentGateWayAdapter(RequestManager requestManager) {
        try {
            this.requestManager = requestManager;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }


    // 1 selects the enabled gateway layout, 0 the disabled one
    @Override
    public int getItemViewType(int position) {

        if (gateways.get(position).isEnabled())
            return 1;
        else
            return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // getItemViewType only yields 0 or 1, so these two cases between them cover every row.
        switch (i) {

            case 0:
                View disabledItemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_payment_gateway_disable, viewGroup, false);
                return new PaymentGateWayAdapter.ContactViewHolder(disabledItemView, listener);

            case 1:
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_payment_gateway, viewGroup, false);
                return new PaymentGateWayAdapter.ContactCanReplyViewHolder(itemView, listener);

        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {


        // Switches on the holder's own type, so each cast below matches the holder built for that
        // type in onCreateViewHolder.
        switch (viewHolder.getItemViewType()) {


            case 0:

                PaymentGateways.Gateway gateway = gateways.get(i);
                ContactViewHolder contactViewHolder = (ContactViewHolder) viewHolder;
                contactViewHolder.bind(gateway);


                break;

            case 1:

                PaymentGateways.Gateway enabledGateway = gateways.get(i);
                ContactCanReplyViewHolder contactCanReplyViewHolder = (ContactCanReplyViewHolder) viewHolder;
                contactCanReplyViewHolder.bind(enabledGateway);

                break;

        }
    }

    @Override
    public int getItemCount() {
        if (gateways == null)
            return 0;
        else
            return this.gateways.size();
    }

    /**
     * Holder for disabled rows, view type 0.
     */
    public class ContactViewHolder extends RecyclerView.ViewHolder {

        RadioButton radioButton;
        RelativeLayout layout_logo;
        TextView txtTitle;
        ImageView img_logo;

        private GatewayClickListener listener;

        ContactViewHolder(View view, GatewayClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener = listener;
        }

        @SuppressLint("SetTextI18n")
        void bind(PaymentGateways.Gateway paymentGateway) {

            txtTitle.setText(paymentGateway.getTitle());
            // Glide replaces any earlier request on img_logo, so a recycled row ends up with this
            // gateway's logo.
            requestManager
                    .load(paymentGateway.getLogo())
                    .into(img_logo);

            // The position is read at tap time, so it follows later inserts and moves. It is
            // NO_POSITION (-1) while the row is being removed.
            itemView.setOnClickListener(v -> listener.onGatewayItemSelected(getAdapterPosition(), paymentGateway));
        }
    }


    /**
     * Holder for enabled rows, view type 1.
     */
    public class ContactCanReplyViewHolder extends RecyclerView.ViewHolder {

        RadioButton radioButton;
        RelativeLayout layout_logo;
        TextView txtTitle;
        ImageView img_logo;


        private GatewayClickListener listener;

        ContactCanReplyViewHolder(View view, GatewayClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener = listener;
        }

        @SuppressLint("SetTextI18n")
        void bind(PaymentGateways.Gateway paymentGateway) {

            txtTitle.setText(paymentGateway.getTitle());
            requestManager
                    .load(paymentGateway.getLogo())
                    .into(img_logo);

            // Set on every bind so a recycled row does not carry another gateway's check. A tap
            // only notifies the listener and does not change it.
            radioButton.setChecked(paymentGateway.isSelected());
            // Enabled rows pass only the position, while disabled rows also pass the gateway.
            itemView.setOnClickListener(v -> listener.onGatewaySelected(getAdapterPosition()));
        }
    }


}
