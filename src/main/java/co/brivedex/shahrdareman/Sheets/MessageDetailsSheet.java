/*
 * Shows one notification's title, creation date and HTML description in a sheet built on
 * BaseBottomSheet. newInstance wraps the Notifications object with Parceler into the arguments.
 * loadArguments unwraps it during onCreate, and initViews writes it into the bound text views once
 * the view exists.
 */
package co.brivedex.shahrdareman.Sheets;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.Models.BaseModel.Notifications;
import co.brivedex.shahrdareman.R;

import org.parceler.Parcels;

public class MessageDetailsSheet extends BaseBottomSheet {


    AppCompatTextView title;
    AppCompatTextView date;
    AppCompatTextView description;


    /**
     * Stays null when there are no arguments or nothing under the key; populateViews then leaves
     * the views as inflated.
     */
    private Notifications notifications;

    public MessageDetailsSheet() {
    }

    private void readArguments() {
        // BaseBottomSheet.onCreate already runs inject, so with this call the sheet is injected twice.
        App.getInstance().getAppComponent().inject(this);

        if (getArguments() != null) {
            // The key must match the one newInstance writes.
            notifications = Parcels.unwrap(getArguments().getParcelable("MessageModel"));
        }

    }

    private void populateViews() {
        try {
            if (notifications != null) {
                title.setText(notifications.getTitle());
                date.setText(notifications.getCreated_at());
                // Only the description is null-checked, and it is parsed as HTML so its markup
                // shows as styled text.
                if (notifications.getDescription() != null)
                    description.setText(Html.fromHtml(notifications.getDescription()));
            }
        } catch (Exception e) {
            // Any exception while setting text is logged and swallowed, leaving whatever fields
            // were already set.
            Log.d("Nesws", "initView: " + e);
        }

    }

    public static MessageDetailsSheet newInstance(Notifications notifications) {
        MessageDetailsSheet sheet = new MessageDetailsSheet();
        Bundle args = new Bundle();
        args.putParcelable("MessageModel", Parcels.wrap(notifications));
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_message_details;
    }

    @Override
    public void loadArguments() {
        readArguments();
    }

    @Override
    public void initViews() {
        populateViews();
    }

    @Override
    public void releaseResources() {

    }


}
