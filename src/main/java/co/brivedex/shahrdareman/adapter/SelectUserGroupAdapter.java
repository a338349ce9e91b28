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

import co.brivedex.shahrdareman.Models.BaseModel.UserGroupBase;
import co.brivedex.shahrdareman.R;

import java.util.ArrayList;
import java.util.List;

/**
 * User group picker in the style of SelectCityAdapter: the row whose id equals selectedId uses the
 * picked layout; a tap on any row reports its group (the listener has no cancel).
 */
public class SelectUserGroupAdapter extends RecyclerView.Adapter<SelectUserGroupAdapter.ContactViewHolder> {

    private static final int CONTACT_TYPE = 0;
    private static final int SELECTED_TYPE = 1;

    private List<UserGroupBase> groups = new ArrayList<>();
    private OnGroupSelectedListener listener;
    private int selectedId;

    public SelectUserGroupAdapter(Context context) {
    }

    public void setListener(OnGroupSelectedListener listener) {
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
    public void setItems(List<UserGroupBase> groups) {
        this.groups = new ArrayList<>(groups);
        notifyDataSetChanged();
    }

    /**
     * Shows a filtered part of the loaded list.
     */
    public void updateItems(List<UserGroupBase> groups) {
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new SameItemsCallback<>(this.groups, groups));
        this.groups = new ArrayList<>(groups);
        diff.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemViewType(int position) {
        return selectedId == groups.get(position).getId() ? SELECTED_TYPE : CONTACT_TYPE;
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
        holder.bind(groups.get(position));
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(UserGroupBase group) {
            title.setText(group.getTitle());
            title.setOnClickListener(v -> listener.onGroupSelected(group));
        }
    }

    public interface OnGroupSelectedListener {
        void onGroupSelected(UserGroupBase group);
    }
}
