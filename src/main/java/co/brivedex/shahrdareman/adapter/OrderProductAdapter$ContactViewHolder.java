/*
 * Holds the view fields and count label for an order product row. The matching binding class fills
 * them from the row layout and resources.
 */
package co.brivedex.shahrdareman.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class OrderProductAdapter$ContactViewHolder extends RecyclerView.ViewHolder {

    String strCount;

    TextView title;
    TextView txtCount;
    TextView txtOldPrice;
    TextView txtNewPrice;
    ImageView imgLogo;

    protected OrderProductAdapter$ContactViewHolder() {
        super(null);
    }

}
