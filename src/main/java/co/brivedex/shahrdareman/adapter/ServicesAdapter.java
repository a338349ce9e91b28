/*
 * Renders services as item_service rows and lets the user change each one's count in place.
 * setItems and setFilteredItems both copy the given list and redraw everything. Each bind sets the
 * title, cover and count, and installs fresh click listeners that capture that row's item. The
 * count buttons write straight to the item object and refresh only their own count text.
 */
package co.brivedex.shahrdareman.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Services;
import co.brivedex.shahrdareman.R;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Services with cover, title and a +/- count that writes the item's cnt (never below 0). A tap on
 * a row goes to the listener the screen set: the service list's OnItemClickListener or the
 * search's OnServiceClickListener.
 */
public class ServicesAdapter extends RecyclerView.Adapter<ServicesAdapter.ContactViewHolder> {

    private final RequestManager requestManager;
    private List<Services.Results> services = new ArrayList<>();
    /**
     * Either listener may be null. A row tap calls each one that is set, the item listener first.
     */
    private OnItemClickListener itemClickListener;
    private OnServiceClickListener serviceClickListener;

    public ServicesAdapter(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnServiceClickListener(OnServiceClickListener listener) {
        this.serviceClickListener = listener;
    }

    public void setItems(List<Services.Results> services) {
        // Copying keeps later edits to the caller's list out of the adapter until it is told;
        // every row is then rebound.
        this.services = new ArrayList<>(services);
        notifyDataSetChanged();
    }

    /**
     * Shows part of the loaded items; their counts live on the items, so they survive filtering.
     */
    public void setFilteredItems(List<Services.Results> services) {
        // Replaces the whole list and redraws every row, with no diff.
        setItems(services);
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        holder.bind(services.get(position));
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    /**
     * Not static, because bind reads the outer adapter's requestManager and listener fields.
     */
    public class ContactViewHolder extends RecyclerView.ViewHolder {

        ImageView imgCover;
        TextView title;
        TextView txtPlus;
        TextView txtCount;
        TextView txtMinus;

        ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs again each time a holder is recycled, so the listeners are replaced on every bind
         * and always point at the item now shown. Listeners set in the constructor would stay tied
         * to the first item.
         */
        void bind(Services.Results service) {
            title.setText(service.getTitle());
            requestManager.load(service.getCover()).placeholder(R.drawable.ic_placeholder).into(imgCover);
            // The number is turned into text first, because setText with an int would be read as a
            // resource id.
            txtCount.setText(String.valueOf(service.getCnt()));
            txtPlus.setOnClickListener(v -> changeCount(service, 1));
            txtMinus.setOnClickListener(v -> changeCount(service, -1));
            itemView.setOnClickListener(v -> {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(service);
                if (serviceClickListener != null)
                    serviceClickListener.onServiceClicked(service);
            });
        }

        private void changeCount(Services.Results service, int step) {
            // The count is clamped at zero: from 0, minus gives max(0, -1) = 0; from 3, plus gives
            // 4. The text is refreshed directly rather than through a notify, so only this row
            // changes.
            service.setCnt(Math.max(0, service.getCnt() + step));
            txtCount.setText(String.valueOf(service.getCnt()));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Services.Results results);
    }

    public interface OnServiceClickListener {
        void onServiceClicked(Services.Results results);
    }
}
