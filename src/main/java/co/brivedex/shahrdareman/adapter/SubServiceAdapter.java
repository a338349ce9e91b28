/*
 * Lists the sub-services of a service detail as item_subservice rows showing title and count.
 * setData swaps in the list and redraws every row, and each bind writes the two texts.
 */
package co.brivedex.shahrdareman.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.DetailService;
import co.brivedex.shahrdareman.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The sub-services of a service detail, each with its title and count.
 */
public class SubServiceAdapter extends RecyclerView.Adapter<SubServiceAdapter.ContactViewHolder> {

    private List<DetailService.Subservice> subservices = new ArrayList<>();

    /**
     * A null list shows no rows.
     */
    public void setData(List<DetailService.Subservice> subservices) {
        // The given list is kept rather than copied, so later changes the caller makes to it reach
        // the rows at the next notify.
        this.subservices = subservices == null ? new ArrayList<>() : subservices;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subservice, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        holder.bind(subservices.get(position));
    }

    @Override
    public int getItemCount() {
        return subservices.size();
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView txtCount;

        ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called again for each recycled row, so both texts are always overwritten.
         */
        void bind(DetailService.Subservice subservice) {
            title.setText(subservice.getTitle());
            txtCount.setText(String.valueOf(subservice.getCount()));
        }
    }
}
