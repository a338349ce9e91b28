package co.brivedex.shahrdareman.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.shahrdareman.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of the province, region and user group pickers, in the style of SelectCityAdapter: the
 * row whose id equals selectedId uses the picked layout; a tap on a row goes to onPick.
 */
public abstract class PickerAdapter<T> extends RecyclerView.Adapter<PickerAdapter.ContactViewHolder> {

    private static final int CONTACT_TYPE = 0;
    /**
     * A row uses the picked layout when its id equals selectedId; getItemViewType decides.
     */
    private static final int SELECTED_TYPE = 1;

    private List<T> items = new ArrayList<>();
    /**
     * Starts at 0, so before setSelectedId any item whose id is 0 shows as picked.
     */
    private int selectedId;

    abstract int idOf(T item);

    abstract String titleOf(T item);

    /**
     * A tap on the row of item; picked is true on the row of selectedId.
     */
    abstract void onPick(T item, boolean picked);

    /**
     * Like SelectCityAdapter, rows already on screen keep their type until rebound.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * Replaces the whole list, as after a load.
     */
    public void setItems(List<T> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    /**
     * Shows a filtered part of the loaded list.
     */
    public void updateItems(List<T> items) {
        // Diffs against the list still shown, so this must run before items is replaced.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new SameItemsCallback<>(this.items, items));
        // Replaced before the dispatch, because the notified rows are bound from items.
        this.items = new ArrayList<>(items);
        diff.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemViewType(int position) {
        // Called for every row, so idOf must not fail on any loaded item.
        return selectedId == idOf(items.get(position)) ? SELECTED_TYPE : CONTACT_TYPE;
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                viewType == SELECTED_TYPE ? R.layout.item_city_picked : R.layout.item_city, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        T item = items.get(position);
        // Taken from the holder's layout, not from selectedId, so it matches what the row shows.
        boolean picked = holder.getItemViewType() == SELECTED_TYPE;
        holder.title.setText(titleOf(item));
        // The item and picked are fixed when the row is bound; a row that is not rebound keeps
        // reporting them.
        holder.title.setOnClickListener(v -> onPick(item, picked));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static, unlike the other adapters' holders, since binding reads only the adapter's items.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
