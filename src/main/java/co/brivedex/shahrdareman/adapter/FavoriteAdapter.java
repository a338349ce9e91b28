/*
 * Shows favorites in a RecyclerView. setItems takes a copy of the list and redraws it,
 * onCreateViewHolder inflates item_favorite for each row, and onBindViewHolder hands the item at
 * that position to the holder. The holder then sets the title and loads the image through the
 * adapter's Glide RequestManager.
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

import co.brivedex.shahrdareman.Models.product.Favorite;
import co.brivedex.shahrdareman.R;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The favorite markets: image and title.
 */
public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.ContactViewHolder> {

    private final RequestManager requestManager;
    private List<Favorite.Results> favorites = new ArrayList<>();

    public FavoriteAdapter(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public void setItems(List<Favorite.Results> favorites) {
        // Copying keeps later changes to the caller's list from reaching the adapter without a
        // notify. notifyDataSetChanged then rebinds every visible row.
        this.favorites = new ArrayList<>(favorites);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        holder.bind(favorites.get(position));
    }

    @Override
    public int getItemCount() {
        return favorites.size();
    }

    /**
     * Not static, because bind needs the outer adapter's requestManager.
     */
    public class ContactViewHolder extends RecyclerView.ViewHolder {

        ImageView imgLogo;
        TextView title;

        ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(Favorite.Results favorite) {
            title.setText(favorite.getTitle());
            // The placeholder shows while the image loads. Loading into imgLogo replaces any
            // earlier request on this recycled view.
            requestManager.load(favorite.getImage()).placeholder(R.drawable.ic_placeholder).into(imgLogo);
        }
    }
}
