package co.brivedex.shahrdareman.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

/**
 * Diffs a list against a filtered part of it (the same items), so a picker's update notifies only
 * the rows that leave, come back or move.
 */
class SameItemsCallback<T> extends DiffUtil.Callback {

    private final List<T> oldItems;
    private final List<T> newItems;

    SameItemsCallback(List<T> oldItems, List<T> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        // Equality is T's equals, by identity unless T overrides it; null items compare equal to
        // each other.
        return Objects.equals(oldItems.get(oldPosition), newItems.get(newPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        // A kept row is never marked changed, so the diff does not rebind it.
        return true;
    }
}
