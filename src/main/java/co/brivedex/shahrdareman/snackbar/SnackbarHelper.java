/*
 * Shows a long snackbar on the given view with the message written into the snackbar's own text
 * view. It uses the app's snackbar background color, removes the padding and forces right-to-left
 * layout. The context supplies only the color resource, and the snackbar attaches through the
 * given view.
 */
package co.brivedex.shahrdareman.snackbar;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import co.brivedex.shahrdareman.R;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarHelper {

    public static void showSnackbar(Context context, View view, String message) {
        Snackbar bar = Snackbar.make(view, "", Snackbar.LENGTH_LONG);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) bar.getView();
        TextView txt = snackbarLayout.findViewById(R.id.snackbar_text);
        txt.setText(message + "");
        snackbarLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_SnkBar));
        snackbarLayout.setPadding(0, 0, 0, 0);
        snackbarLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        bar.show();
    }
}
