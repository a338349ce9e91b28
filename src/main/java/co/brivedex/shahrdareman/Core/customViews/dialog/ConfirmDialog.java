/*
 * Wraps an untitled Dialog around the confirm layout and binds the three buttons to one listener
 * at construction. A caller sets the texts, reveals the title and only the buttons it wants, then
 * calls showDialog. It keeps this object so its handlers can call dismissDialog.
 */
package co.brivedex.shahrdareman.Core.customViews.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import co.brivedex.shahrdareman.R;

/**
 * A small dialog with a title, a message and OK / No / Cancel buttons. The title and each button
 * stay hidden until their show method runs; a button only tells the listener, which dismisses.
 */
public class ConfirmDialog {

    private final Dialog dialog;
    private final TextView txtTitle;
    private final TextView txtMessage;
    private final Button btnOk;
    private final Button btnNo;
    private final Button btnCancel;

    public ConfirmDialog(Activity activity, ConfirmDialogListener listener) {
        dialog = new Dialog(activity);
        // The window feature has to be requested before setContentView. Android refuses feature
        // requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);
        txtTitle = dialog.findViewById(R.id.txtDialogTitle);
        txtMessage = dialog.findViewById(R.id.txtDialogMessage);
        btnOk = dialog.findViewById(R.id.btnDialogOk);
        btnNo = dialog.findViewById(R.id.btnDialogNo);
        btnCancel = dialog.findViewById(R.id.btnDialogCancel);
        btnOk.setOnClickListener(v -> listener.onDialogOk());
        btnNo.setOnClickListener(v -> listener.onDialogNo());
        // The listener is captured here and cannot be swapped later. Make a new ConfirmDialog for
        // a different listener.
        btnCancel.setOnClickListener(v -> listener.onDialogCancel());
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public void showTitle() {
        txtTitle.setVisibility(View.VISIBLE);
    }

    public void showOkButton() {
        btnOk.setVisibility(View.VISIBLE);
    }

    public void showNoButton() {
        btnNo.setVisibility(View.VISIBLE);
    }

    public void showCancelButton() {
        btnCancel.setVisibility(View.VISIBLE);
    }

    /**
     * Only sets the text. A title that is set but not passed to showTitle stays hidden.
     */
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    public void setMessage(String message) {
        txtMessage.setText(message);
    }

    /**
     * Button texts apply whether or not the button is shown, so they can be set before or after
     * the matching show call.
     */
    public void setOkText(String text) {
        btnOk.setText(text);
    }

    public void setNoText(String text) {
        btnNo.setText(text);
    }

    public void setCancelText(String text) {
        btnCancel.setText(text);
    }

    /**
     * These methods run on the UI thread, from the buttons' click listeners.
     */
    public interface ConfirmDialogListener {
        void onDialogOk();

        void onDialogCancel();

        /**
         * Only screens that show the No button handle it.
         */
        default void onDialogNo() {
        }
    }
}
