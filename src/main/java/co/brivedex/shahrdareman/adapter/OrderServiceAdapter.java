/*
 * Shows the services of an order detail in a RecyclerView, one row per service with its title and
 * count. setServices hands in the list and redraws every row. Each holder draws its text in the
 * color, and with the check icon, that its binding loaded, so rows differ only in their text.
 */
package co.brivedex.shahrdareman.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.DetailOrder;
import co.brivedex.shahrdareman.R;

import java.util.ArrayList;
import java.util.List;

public class OrderServiceAdapter extends RecyclerView.Adapter <OrderServiceAdapter.ContactViewHolder> {

    private List <DetailOrder.Services> services = new ArrayList <>();

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_subservice, viewGroup, false);
        return new ContactViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int i) {
        holder.bind(services.get(i));

    }

    public void setServices(List <DetailOrder.Services> services) {
        // Keeps the caller's list itself, and null shows no rows.
        this.services = services;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (services == null)
            return 0;
        else
            return this.services.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are only reused for the same position.
        return position;
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView txtCount;
        ImageView imgLogo;

        int txtColor;
        Drawable ic_check;

        private ContactViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @SuppressLint("SetTextI18n")
        void bind(DetailOrder.Services service) {
            title.setTextColor(txtColor);
            txtCount.setTextColor(txtColor);
            imgLogo.setImageDrawable(ic_check);
            title.setText(service.getTitle());
            // Appending an empty string turns the count into its text form for setText.
            txtCount.setText(service.getCount() + "");
        }
    }

}
