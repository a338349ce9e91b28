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

import co.brivedex.shahrdareman.Models.BaseModel.ProvinceBase;
import co.brivedex.shahrdareman.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Province picker in the style of SelectCityAdapter: the row whose id equals selectedId uses the
 * picked layout, and tapping it cancels; any other row reports its province.
 */
public class SelectProvinceAdapter extends RecyclerView.Adapter<SelectProvinceAdapter.ContactViewHolder> {

    private static final int CONTACT_TYPE = 0;
    private static final int SELECTED_TYPE = 1;

    private List<ProvinceBase> provinces = new ArrayList<>();
    private ProvinceSelectListener listener;
    private int selectedId;

    public SelectProvinceAdapter(Context context) {
    }

    public void setListener(ProvinceSelectListener listener) {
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
    public void setItems(List<ProvinceBase> provinces) {
        this.provinces = new ArrayList<>(provinces);
        notifyDataSetChanged();
    }

    /**
     * Shows a filtered part of the loaded list.
     */
    public void updateItems(List<ProvinceBase> provinces) {
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new SameItemsCallback<>(this.provinces, provinces));
        this.provinces = new ArrayList<>(provinces);
        diff.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemViewType(int position) {
        return selectedId == provinces.get(position).getId() ? SELECTED_TYPE : CONTACT_TYPE;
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
        holder.bind(provinces.get(position), holder.getItemViewType() == SELECTED_TYPE);
    }

    @Override
    public int getItemCount() {
        return provinces.size();
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(ProvinceBase province, boolean picked) {
            title.setText(province.getTitle());
            title.setOnClickListener(v -> {
                if (picked)
                    listener.onCancel();
                else
                    listener.onProvinceSelected(province);
            });
        }
    }

    public interface ProvinceSelectListener {
        void onProvinceSelected(ProvinceBase province);

        void onCancel();
    }
}
