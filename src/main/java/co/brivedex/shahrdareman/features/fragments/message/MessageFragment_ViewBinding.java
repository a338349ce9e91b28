/*
 * Binds MessageFragment's view fields to its layout with Butterknife. The constructor looks up
 * each required id in the source view, casts it, and also resolves the title string from
 * resources. unbind clears the view references and can succeed only once.
 */
package co.brivedex.shahrdareman.features.fragments.message;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import co.brivedex.shahrdareman.R;

public class MessageFragment_ViewBinding implements Unbinder {

    private MessageFragment target;

    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.rvMessage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvMessage, "field 'rvMessage'", RecyclerView.class);
        target.edtSearch = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        target.Refresh = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
        target.empty_view = butterknife.internal.Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_title1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
        target.empty_title2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.empty_view_title2, "field 'empty_title2'", TextView.class);
        target.empty_image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
        target.empty_btn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.empty_view_btn, "field 'empty_btn'", Button.class);

        Context context = source.getContext();
        // strMessageList is not cleared in unbind, so getTitle still returns it after unbinding.
        target.strMessageList = context.getResources().getString(R.string.messageList);

    }

    @Override
    public void unbind() {
        MessageFragment target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMessage = null;
        target.edtSearch = null;
        target.Refresh = null;
        target.empty_view = null;
        target.empty_title1 = null;
        target.empty_title2 = null;
        target.empty_image = null;
        target.empty_btn = null;
    }
}
