/*
 * Shows order status filters as a single-choice list in which the row at selectedIndex uses a
 * highlighted layout and the rest a plain one. A tap on a plain row moves selectedIndex there and
 * redraws every row; binding the highlighted row then reports its status through onStatusSelected.
 * The report thus follows binding rather than the tap itself, so it can fire again whenever that
 * row is rebound.
 */
package co.brivedex.shahrdareman.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.StatusOrder;
import co.brivedex.shahrdareman.R;

import java.util.ArrayList;
import java.util.List;

public class SelectOrderFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // VIEW TYPES
    private static final int CONTACT_TYPE = 0;
    private static final int SELECTED_TYPE = 1;

    private List<StatusOrder.Results> items;
    private StatusCallback callback;
    /**
     * Starts at 0, so the first row is highlighted and reported as soon as it is first bound.
     */
    private int selectedIndex;

    @Override
    public int getItemCount() {
        // A list set to null counts as empty.
        return items == null ? 0 : items.size();
    }

    public SelectOrderFilterAdapter(Context context) {
        items = new ArrayList<>();
        selectedIndex = 0;
    }

    public void setCallback(StatusCallback callback) {
        this.callback = callback;
    }

    /**
     * selectedIndex is kept across lists; if the new list has no row at that index, no row is
     * highlighted.
     */
    public void setItems(List<StatusOrder.Results> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        return position == selectedIndex ? SELECTED_TYPE : CONTACT_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // getItemViewType yields only these two values, so holder is never left null here.
        switch (viewType) {
            case CONTACT_TYPE:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_status, parent, false);
                holder = new ContactViewHolder(view);

                break;

            case SELECTED_TYPE:
                View selectedView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_status_select, parent, false);
                // The callback is captured at creation, so setCallback has to come before the
                // highlighted row is first created, or binding it would call a null callback.
                holder = new ContactSelectedViewHolder(selectedView, callback);

                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        StatusOrder.Results item = items.get(position);

        // A holder's class follows its view type, so each position is bound by the holder matching
        // its selection state.
        if (holder instanceof SelectOrderFilterAdapter.ContactViewHolder) {
            ((ContactViewHolder) holder).bind(item);
        } else if (holder instanceof ContactSelectedViewHolder) {
            ((ContactSelectedViewHolder) holder).bind(item);

        }


    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {


        TextView title;

        ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @SuppressLint("SetTextI18n")
        void bind(final StatusOrder.Results statusOrder) {

            // Appending an empty string shows a null status title as the text "null" instead of
            // failing.
            title.setText(statusOrder.getStatus_title() + "");

            itemView.setOnClickListener(v -> {
                // Rebinding everything turns the clicked row into the selected type, whose bind
                // reports it. A row with no position yet (layout pending) ignores the tap.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                selectedIndex = getAdapterPosition();
                notifyDataSetChanged();
            });

        }
    }

    public class ContactSelectedViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        private StatusCallback callback;

        ContactSelectedViewHolder(@NonNull View itemView, StatusCallback callback) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.callback = callback;

        }

        @SuppressLint("SetTextI18n")
        void bind(final StatusOrder.Results statusOrder) {

            title.setText(statusOrder.getStatus_title() + "");

            // binding the selected row reports the current selection
            callback.onStatusSelected(statusOrder);

        }
    }

    public interface StatusCallback {


        void onStatusSelected(StatusOrder.Results result);

    }

}
