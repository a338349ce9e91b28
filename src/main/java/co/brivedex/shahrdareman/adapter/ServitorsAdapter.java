/*
 * Keeps two lists: loaded, the full set that selection runs over, and shown, the subset on screen.
 * Selection is a flag on each provider object, so it stays when the shown subset changes. A tap,
 * or a false from the bus, rewrites the flags across loaded and redraws every row. The selectable
 * field dims the rows and ignores taps while picking is off.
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

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.ServitorsResponse;
import co.brivedex.shahrdareman.R;

import com.bumptech.glide.RequestManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Providers with image and name; a tap makes the provider the only selected one of the loaded
 * list. While attached it follows the Boolean that SelectServitorFragment sends on the bus: false
 * ("we choose for you") clears the choice and stops picking, true allows picking again.
 */
public class ServitorsAdapter extends RecyclerView.Adapter<ServitorsAdapter.ContactViewHolder> {

    private final RequestManager requestManager;
    private List<ServitorsResponse.Servitor> loaded = new ArrayList<>();
    private List<ServitorsResponse.Servitor> shown = new ArrayList<>();
    /**
     * Starts true, so picking works until the bus sends false.
     */
    private boolean selectable = true;
    private Disposable busSubscription;

    public ServitorsAdapter(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public void setItems(List<ServitorsResponse.Servitor> servitors) {
        loaded = new ArrayList<>(servitors);
        // Shows the whole loaded list at first. loaded and shown are separate copies, so filtering
        // shown never shrinks loaded.
        updateItems(servitors);
    }

    /**
     * Shows part of the loaded list, e.g. a search result.
     */
    public void updateItems(List<ServitorsResponse.Servitor> servitors) {
        shown = new ArrayList<>(servitors);
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Subscribes on each attach. ofType lets only Boolean events from the bus reach
        // setSelectable.
        busSubscription = App.getRxBus().toObservable().ofType(Boolean.class).subscribe(this::setSelectable);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Ends the subscription made on attach, so bus events stop reaching the adapter once its
        // RecyclerView lets go of it.
        busSubscription.dispose();
    }

    private void setSelectable(boolean selectable) {
        this.selectable = selectable;
        if (!selectable)
            select(null);
        notifyDataSetChanged();
    }

    private void select(ServitorsResponse.Servitor chosen) {
        for (ServitorsResponse.Servitor servitor : loaded)
            servitor.setSelected(servitor == chosen);
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_servitor, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        holder.bind(shown.get(position));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        ImageView imgServitor;
        TextView txtName;

        ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(ServitorsResponse.Servitor servitor) {
            txtName.setText(servitor.getName());
            requestManager.load(servitor.getImage()).placeholder(R.drawable.ic_placeholder).into(imgServitor);
            // The background marks the selected cell, and alpha 0.5 greys every cell while picking
            // is off. Both are set on each bind, so recycled cells never keep a stale look.
            itemView.setBackgroundResource(servitor.isSelected() ? R.drawable.border_address : R.drawable.border_card);
            itemView.setAlpha(selectable ? 1f : 0.5f);
            itemView.setOnClickListener(v -> {
                // The check happens at tap time, not bind time, so a false from the bus also
                // blocks taps on rows already on screen.
                if (selectable) {
                    select(servitor);
                    // Every row is redrawn because the previously selected row must lose its
                    // border too.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
