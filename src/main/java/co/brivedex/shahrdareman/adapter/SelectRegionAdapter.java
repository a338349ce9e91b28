package co.brivedex.shahrdareman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.shahrdareman.Models.BaseModel.RegionBase;
import co.brivedex.shahrdareman.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Region picker in the style of SelectCityAdapter: the row whose id equals selectedId uses the
 * picked layout, and tapping it cancels; any other row reports its region.
 */
public class SelectRegionAdapter extends RecyclerView.Adapter<SelectRegionAdapter.ContactViewHolder> {

    private static final int CONTACT_TYPE = 0;
    private static final int SELECTED_TYPE = 1;

    private List<RegionBase> regions = new ArrayList<>();
    private RegionSelectListener listener;
    private int selectedId;

    public SelectRegionAdapter(Context context) {
    }

    public void setListener(RegionSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Like SelectCityAdapter, rows already on screen keep their type until rebound.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * Replaces the whole list, as after a load.
     */
    public void setItems(List<RegionBase> regions) {
        this.regions = new ArrayList<>(regions);
        notifyDataSetChanged();
    }

    /**
     * Shows a filtered part of the loaded list.
     */
    public void updateItems(List<RegionBase> regions) {
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new SameItemsCallback<>(this.regions, regions));
        this.regions = new ArrayList<>(regions);
        diff.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemViewType(int position) {
        return selectedId == regions.get(position).getId() ? SELECTED_TYPE : CONTACT_TYPE;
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
        holder.bind(regions.get(position), holder.getItemViewType() == SELECTED_TYPE);
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(RegionBase region, boolean picked) {
            title.setText(region.getTitle());
            title.setOnClickListener(v -> {
                if (picked)
                    listener.onCancel();
                else
                    listener.onRegionSelected(region);
            });
        }
    }

    public interface RegionSelectListener {
        void onRegionSelected(RegionBase region);

        void onCancel();
    }
}
