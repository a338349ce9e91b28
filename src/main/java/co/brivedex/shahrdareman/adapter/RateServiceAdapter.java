/*
 * Displays a list of rate items as rows holding a title and a star rating bar, and writes any
 * rating the user picks straight back into that row's item object, so the list itself carries the
 * answers. setItems only swaps the list reference and does not notify the RecyclerView, so the
 * caller has to refresh it.
 */
package co.brivedex.shahrdareman.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.data.rate.RateListResponse;

import java.util.ArrayList;
import java.util.List;

public class RateServiceAdapter extends RecyclerView.Adapter<RateServiceAdapter.ContactViewHolder> {

    private List<RateListResponse.RateItem> items = new ArrayList<>();
    private ContactViewHolder.RateCallback callback;


    @Override
    public int getItemCount() {
        // A list set to null reads as empty.
        return items == null ? 0 : items.size();
    }

    public RateServiceAdapter(Context context) {
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {

        holder.bind(items.get(position));

    }

    public void setItems(List<RateListResponse.RateItem> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {

        // Using the position as view type gives each row its own type, so a holder is only reused
        // for the position it was created for.
        return position;
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rate, parent, false);
        return new ContactViewHolder(view, callback);


    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {


        TextView title;
        AppCompatRatingBar rateBar;

        private ContactViewHolder(@NonNull View itemView, ContactViewHolder.RateCallback callback) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @SuppressLint("SetTextI18n")
        void bind(final RateListResponse.RateItem item) {


            title.setText(item.getTitle());

            rateBar.setRating(item.getRate());
            // The float rating is cast to int, so a half star is dropped: 3.5 is stored as 3.
            rateBar.setOnRatingBarChangeListener((ratingBar, v, b) ->
                    item.setRate((int) v)
            );

        }

        interface RateCallback {
        }

    }


}
