/*
 * Shows categories in a RecyclerView. setItems copies the given list and redraws every row; each
 * row is inflated from item_category and filled by ContactViewHolder.bind, and a tap passes that
 * row's Category.Results to the CategoryClickListener. Glide, through the RequestManager given to
 * the constructor, loads each icon and shows a placeholder until it arrives.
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

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Category;
import co.brivedex.shahrdareman.R;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of categories (the home's top ones, or a category's children through
 * SubCategoryAdapter): icon and title; a tap opens the category.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ContactViewHolder> {

    private final RequestManager requestManager;
    private List<Category.Results> categories = new ArrayList<>();
    /**
     * Must be set before any row is tapped, since the click handler calls it with no null check.
     */
    private CategoryClickListener listener;

    public CategoryAdapter(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public void setOnCategoryClickListener(CategoryClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<Category.Results> categories) {
        // Copies the list, so later changes to the caller's list reach the adapter only through
        // another setItems; a null argument throws here.
        this.categories = new ArrayList<>(categories);
        // Redraws every row, with no per-item change animation.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        holder.bind(categories.get(position));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        ImageView imgCategory;
        TextView title;

        ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills imgCategory and title through the ViewBinding class; the returned Unbinder is
            // not kept.
            ButterKnife.bind(this, itemView);
        }

        void bind(Category.Results category) {
            title.setText(category.getTitle());
            // The icon string goes to Glide as it is. Glide cancels any earlier load for this
            // ImageView, so a recycled row does not end up with the previous category's icon.
            requestManager.load(category.getIcon()).placeholder(R.drawable.ic_placeholder).into(imgCategory);
            // The lambda captures this row's category and every rebind sets a new one, so a
            // recycled row opens the category it now shows.
            itemView.setOnClickListener(v -> listener.openCategory(category));
        }
    }

    /**
     * Receives the tapped category; the adapter does nothing else on a tap.
     */
    public interface CategoryClickListener {
        void openCategory(Category.Results category);
    }
}
