/*
 * Shows a list of cities as tappable rows, drawing the city whose id equals selectedId with a
 * separate picked layout. setCities turns the current list into a new one through removals,
 * insertions and moves, each reported to the RecyclerView so rows animate, while replaceCities
 * copies a list wholesale and redraws everything. A tap on a plain row reports that city through
 * onCitySelected; a tap on the picked row calls onSelectedCityClick.
 */
package co.brivedex.shahrdareman.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.shahrdareman.Models.BaseModel.CityBase;
import co.brivedex.shahrdareman.R;

import java.util.ArrayList;
import java.util.List;

public class SelectCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // VIEW TYPES
    private static final int CONTACT_TYPE = 0;
    private static final int SELECTED_TYPE = 1;

    private List<CityBase> cities;
    private CityCallback callback;
    /**
     * Defaults to 0, so a city with id 0 counts as picked until setSelectedId runs; setSelectedId
     * itself triggers no redraw.
     */
    private int selectedId;

    @Override
    public int getItemCount() {
        return cities == null ? 0 : cities.size();
    }

    public SelectCityAdapter(Context context) {
        cities = new ArrayList<>();
    }

    public void setCallback(CityCallback callback) {
        this.callback = callback;
    }

    /**
     * Example: current [A, B, C], new [C, A, D]. Removal drops B, leaving [A, C]; insertion adds D
     * at index 2, giving [A, C, D]; reordering moves A from 0 to 1, giving [C, A, D]. Matching
     * uses CityBase equality.
     */
    public void setCities(List<CityBase> cities) {
        // remove missing cities
        this.removeMissingCities(cities);

        // add new cities and don't touch existing
        this.addMissingCities(cities);

        // reorder items to make them the same as in the new list
        this.reorderCities(cities);
    }

    private void addMissingCities(List<CityBase> cities) {
        for (int i = 0, count = cities.size(); i < count; i++) {
            final CityBase city = cities.get(i);
            if (!this.cities.contains(city)) {
                this.insertCity(i, city);
            }
        }
    }

    private void reorderCities(List<CityBase> cities) {
        // Working from the end, every move stays inside the slots not yet settled, so cities
        // already placed at higher indices stay put.
        for (int toPosition = cities.size() - 1; toPosition >= 0; toPosition--) {
            final CityBase city = cities.get(toPosition);
            final int fromPosition = this.cities.indexOf(city);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                this.moveCity(fromPosition, toPosition);
            }
        }
    }

    private void removeMissingCities(List<CityBase> cities) {
        // Walks backwards so removing an element does not shift the indices still to be visited.
        for (int i = this.cities.size() - 1; i >= 0; i--) {
            final CityBase city = this.cities.get(i);
            if (!cities.contains(city)) {
                this.removeCityAt(i);
            }
        }
    }

    private CityBase removeCityAt(int i) {
        // Each list change is paired with its notify call at the same index, so the RecyclerView's
        // view of the list stays in step with cities after every step.
        final CityBase city = cities.remove(i);
        this.notifyItemRemoved(i);
        return city;
    }

    private void moveCity(int fromPosition, int toPosition) {
        final CityBase city = cities.remove(fromPosition);
        cities.add(toPosition, city);
        this.notifyItemMoved(fromPosition, toPosition);
    }

    private void insertCity(int i, CityBase city) {
        cities.add(i, city);
        this.notifyItemInserted(i);
    }


    @Override
    public int getItemViewType(int position) {

        // The row type depends on the city's id, not its position, so a change of selectedId only
        // shows once rows are rebound.
        if (selectedId == cities.get(position).getId())
            return SELECTED_TYPE;

        return CONTACT_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case CONTACT_TYPE:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_city, parent, false);
                holder = new ContactViewHolder(view);
                break;

            case SELECTED_TYPE:
                View selectedView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_city_picked, parent, false);
                // Only the picked holder copies the callback at creation; plain rows read the
                // adapter field when tapped, so a later setCallback reaches them but not picked
                // rows already created.
                holder = new ContactSelectedViewHolder(selectedView, callback);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        CityBase city = cities.get(position);

        if (holder instanceof SelectCityAdapter.ContactViewHolder) {
            ((ContactViewHolder) holder).bind(city);
        } else if (holder instanceof ContactSelectedViewHolder) {
            ((ContactSelectedViewHolder) holder).bind(city);

        }


    }


    public void replaceCities(List<CityBase> values) {
        try {
            // Copying decouples the adapter from the caller's list; a null argument makes the copy
            // throw, and the catch leaves an empty list instead.
            cities = new ArrayList<>(values);
        } catch (Exception e) {
            cities = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {


        TextView title;

        ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @SuppressLint("SetTextI18n")
        void bind(final CityBase cityBase) {

            // Appending an empty string turns a null title into the text "null" rather than
            // failing.
            title.setText(cityBase.getTitle() + "");

            title.setOnClickListener(v -> callback.onCitySelected(cityBase)

            );

        }
    }

    public class ContactSelectedViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        private CityCallback callback;

        ContactSelectedViewHolder(@NonNull View itemView, CityCallback callback) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.callback = callback;

        }

        @SuppressLint("SetTextI18n")
        void bind(final CityBase city) {


            title.setText(city.getTitle() + "");

            title.setOnClickListener(v -> callback.onSelectedCityClick());

        }
    }

    public interface CityCallback {


        void onCitySelected(CityBase result);

        void onSelectedCityClick();

    }

}
