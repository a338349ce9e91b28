/*
 * Lists saved addresses as single-choice rows, each with a radio button, an edit icon and a delete
 * icon, and reports choices to an AddressCallback. Tapping a row stores its position in
 * selectedPosition and rebinds every row, so only that row's radio is checked; the checked-change
 * listener then marks the address selected, highlights its border and calls onAddressSelected.
 * Edit and delete hand the row position to the callback, and delete does so only after a yes in a
 * confirmation dialog.
 */
package co.brivedex.shahrdareman.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.shahrdareman.Models.BaseModel.AddressBase;
import co.brivedex.shahrdareman.R;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressAdapter extends RecyclerView.Adapter<SelectAddressAdapter.ContactViewHolder> {

    private List<AddressBase> addresses;
    private AddressCallback callback;
    private Context context;
    /**
     * Position of the chosen row, or -1 while nothing has been chosen, so no radio starts checked.
     */
    private int selectedPosition;

    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }

    public SelectAddressAdapter(Context context) {
        addresses = new ArrayList<>();
        this.selectedPosition = -1;
        try {
            // Assigning a field cannot throw ClassCastException, so the catch is never reached.
            this.context = context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    public void setCallback(AddressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {

        holder.bind(context, addresses.get(position));

    }

    public void setAddresses(List<AddressBase> addresses) {
        this.addresses = addresses;
        // Every row is redrawn because the new list may differ at any position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        return position;
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_addresslist_select, parent, false);
        // The holder keeps the callback that is current at creation time, so setCallback must run
        // before rows are first laid out.
        return new ContactViewHolder(view, callback);


    }

    /**
     * Clears the stored list in place; since setAddresses keeps the caller's reference, the
     * caller's list is emptied too.
     */
    public void clearAddresses() {
        addresses.clear();
        notifyDataSetChanged();
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        int colorDisableAddress;
        TextView title;
        RadioButton radioButton;
        ConstraintLayout layoutBg;
        ImageView img_delete;
        ImageView img_edit;
        private final AddressCallback callback;

        ContactViewHolder(@NonNull View itemView, AddressCallback callback) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            this.callback = callback;
        }

        @SuppressLint("SetTextI18n")
        void bind(Context context, final AddressBase address) {

            title.setText(address.getAddress() + " -  " + address.getContact_number());
            // The tag records the position at bind time, while the listeners below read
            // getAdapterPosition when they fire.
            radioButton.setTag(getAdapterPosition());
            radioButton.setClickable(true);
            radioButton.setEnabled(true);
            title.setTextColor(colorDisableAddress);
            // Checked state comes only from selectedPosition, so a recycled radio never keeps the
            // previous row's state.
            radioButton.setChecked(selectedPosition == getAdapterPosition());


            View.OnClickListener itemClick = v -> {
                // Clicking records the row and rebinds all rows, so only this row's radio button
                // ends up checked. A row with no position yet (layout pending) ignores the tap.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                selectedPosition = getAdapterPosition();
                notifyDataSetChanged();
                address.setSelected(radioButton.isChecked());
            };

            itemView.setOnClickListener(itemClick);
            radioButton.setOnClickListener(itemClick);


            radioButton.setOnCheckedChangeListener((compoundButton, b) -> {
                address.setSelected(b);
                // Checked rows get the highlighted border; unchecked rows fall back to the plain
                // card border.
                if (b) {
                    // The address reported is looked up again by the holder's current position
                    // rather than taken from the bound object.
                    callback.onAddressSelected(addresses.get(getAdapterPosition()));
                    layoutBg.setBackgroundResource(R.drawable.border_address);
                } else {
                    layoutBg.setBackgroundResource(R.drawable.border_card);
                }

            });

            // Edit and delete pass the row position, not the address, so the callback must read
            // the address from a list in the same order.
            img_edit.setOnClickListener(v -> callback.onAddressEdit(getAdapterPosition()));

            img_delete.setOnClickListener(v -> {

                AlertDialog.Builder builder;

                builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                builder.setMessage(context.getResources().getString(R.string.deletAddress))
                        .setPositiveButton(context.getResources().getString(R.string.yes), (dialog, which) -> {
                            // The position is read when Yes is pressed, not when the dialog
                            // opened.
                            callback.onAddressDelete(getAdapterPosition());
                            dialog.dismiss();
                        })
                        .setNegativeButton(context.getResources().getString(R.string.no), (dialog, which) -> dialog.dismiss())
                        .show();
            });

        }
    }

    public interface AddressCallback {

        void onAddressSelected(AddressBase result);

        void onAddressDelete(int index);

        void onAddressEdit(int index);

    }
}
