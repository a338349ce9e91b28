/*
 * Shows notifications in a RecyclerView, one news row each. The adapter owns the list. updateItems
 * brings it in line with a new list through removals, insertions and moves, each reported by its
 * own notify call, while replaceItems swaps the whole list and redraws every row. Each holder gets
 * its views through the butterknife binding and forwards taps on its row to the NewsClickListener
 * given to the constructor.
 */
package co.brivedex.shahrdareman.adapter;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.shahrdareman.Models.BaseModel.Notifications;
import co.brivedex.shahrdareman.R;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class MessagesAdapter extends RecyclerView.Adapter <MessagesAdapter.NewsViewHolder> {

    /**
     * Only this class's methods change this list, and each change is paired with a notify call so
     * RecyclerView's idea of the rows matches it.
     */
    private List <Notifications> notifications = new ArrayList <>();
    private final NewsClickListener listener;
    private LayoutInflater inflater;

    public MessagesAdapter(RequestManager requestManager, NewsClickListener listener) {

        this.listener = listener;
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // reuse the inflater unless the parent belongs to another context
        if (inflater == null || inflater.getContext() != viewGroup.getContext()) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }

        // The listener is fixed at construction, so every holder reports to the same callback.
        return new NewsViewHolder(viewGroup, inflater, R.layout.item_news, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int i) {
        holder.bind(notifications.get(i));
    }

    private void insertItem(int position, Notifications item) {
        notifications.add(position, item);
        notifyItemInserted(position);
    }

    private void moveItem(int fromPosition, int toPosition) {
        final Notifications item = notifications.remove(fromPosition);
        notifications.add(toPosition, item);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Inserts each missing item at its index in the new list. That index never exceeds the current
     * size, because every earlier item of the new list is already present by then.
     */
    private void addMissingItems(List <Notifications> newNotifications) {

        for (int i = 0, count = newNotifications.size(); i < count; i++) {
            final Notifications notification = newNotifications.get(i);
            if (!notifications.contains(notification)) {
                insertItem(i, notification);
            }
        }
    }

    private void removeMissingItems(List <Notifications> newMessage) {

        // Walks from the end so that removing index i leaves the indices still to visit unchanged.
        for (int i = notifications.size() - 1; i >= 0; i--) {
            final Notifications notification = notifications.get(i);

            if (!newMessage.contains(notification)) {
                removeItemAt(i);
            }
        }


    }

    private Notifications removeItemAt(int position) {
        final Notifications result = notifications.remove(position);
        notifyItemRemoved(position);
        return result;
    }

    /**
     * The order of the steps matters. Example: current [A,B,C] and new [C,A,D]. The removal step
     * drops B, giving [A,C]. The insertion step adds D at 2, giving [A,C,D]. The reorder step then
     * moves A from 0 to 1, giving [C,A,D].
     */
    public void updateItems(List <Notifications> newMessage) {
        removeMissingItems(newMessage);
        addMissingItems(newMessage);
        reorderItems(newMessage);


    }

    private void reorderItems(List <Notifications> newMessage) {

        // Goes from the last target position to the first. Items absent from newMessage are
        // already gone, and indexOf finds the first equal item.
        for (int toPosition = newMessage.size() - 1; toPosition >= 0; toPosition--) {
            final Notifications item = newMessage.get(toPosition);
            final int fromPosition = notifications.indexOf(item);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);

            }
        }
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }


    class NewsViewHolder extends RecyclerView.ViewHolder {

        private final NewsClickListener listener;
        AppCompatImageView image;
        AppCompatTextView title;
        AppCompatTextView description;
        AppCompatTextView date;


        NewsViewHolder(ViewGroup parent, LayoutInflater inflater, int layoutRes, NewsClickListener listener) {

            // attachToRoot is false because RecyclerView adds the row to the parent itself. The
            // parent is still passed so the layout's params are applied.
            super(inflater.inflate(layoutRes, parent, false));
            this.listener = listener;
            ButterKnife.bind(this, itemView);

        }

        @SuppressLint("SetTextI18n")
        void bind(Notifications notifications) {

            try {

                    // Every row shows the same fixed drawable, and no per-item image is loaded.
                    image.setImageResource(R.drawable.splash_logo);


                title.setText(notifications.getTitle());

                // A null brief clears the text a recycled row last showed.
                if (notifications.getBrief() != null)
                description.setText(Html.fromHtml(notifications.getBrief()));
                else description.setText("");

                date.setText(notifications.getCreated_at() + "");
                // The lambda captures the item bound now, so a recycled row reports its latest
                // item.
                itemView.setOnClickListener(v ->
                        listener.onNotificationClick(notifications));


            } catch (Exception e) {

            }
        }
    }

    public interface NewsClickListener {
        void onNotificationClick(Notifications notification);
    }

    public void replaceItems(List<Notifications> values) {
        try {
            // Copies values, so later changes to the caller's list don't reach the adapter. A null
            // list makes the copy constructor throw, and the catch falls back to an empty list.
            notifications = new ArrayList <>(values);
        } catch (Exception e) {
            notifications = new ArrayList <>();
        }
        // A full refresh, since no per-item change is known here.
        notifyDataSetChanged();
    }

}
