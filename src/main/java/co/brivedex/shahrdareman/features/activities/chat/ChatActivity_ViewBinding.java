/*
 * Binds ChatActivity's layout views and its title string to the activity's package-visible fields
 * by resource id, and clears them again. The constructor must run after the layout is inflated and
 * before initViews, which uses every bound view. unbind reverses the binding once, nulling each
 * view field so that the activity no longer holds its views.
 */
package co.brivedex.shahrdareman.features.activities.chat;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.Core.customViews.AudioRecordView;
import co.brivedex.shahrdareman.R;

import com.wang.avi.AVLoadingIndicatorView;

public class ChatActivity_ViewBinding implements Unbinder {
    private ChatActivity activity;

    public ChatActivity_ViewBinding(ChatActivity activity, View source) {
        this.activity = activity;
        // The required lookups throw an IllegalStateException naming the field when an id is
        // absent from the layout, so a layout change that drops one of these ids fails here at
        // bind time.
        activity.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        activity.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
        activity.empty_title2 = Utils.findRequiredViewAsType(source, R.id.empty_view_title2, "field 'empty_title2'", TextView.class);
        activity.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
        activity.empty_btn = Utils.findRequiredViewAsType(source, R.id.empty_view_btn, "field 'empty_btn'", Button.class);
        activity.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        // toolbar_back is bound to R.id.toolbar_menu, which is the id that ChatActivity.onClick
        // matches for the back action.
        activity.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_back'", ImageView.class);
        activity.audioRecordView = Utils.findRequiredViewAsType(source, R.id.recordingView, "field 'audioRecordView'", AudioRecordView.class);
        activity.edt_chatbox = Utils.findRequiredViewAsType(source, R.id.edt_chatbox, "field 'edt_chatbox'", EditText.class);
        activity.rvChat = Utils.findRequiredViewAsType(source, R.id.reyclerview_message_list, "field 'rvChat'", RecyclerView.class);
        activity.imgSend = Utils.findRequiredViewAsType(source, R.id.img_send, "field 'imgSend'", ImageView.class);
        activity.LoadingChat = Utils.findRequiredViewAsType(source, R.id.LoadingChat, "field 'LoadingChat'", AVLoadingIndicatorView.class);
        activity.LoadingView = Utils.findRequiredViewAsType(source, R.id.LoadingView, "field 'LoadingView'", AVLoadingIndicatorView.class);
        Context context = source.getContext();
        // titleChat is a resource string, not a view, so unbind leaves it set.
        activity.titleChat = context.getResources().getString(R.string.chatSupport);
    }

    @Override
    public void unbind() {
        ChatActivity target = activity;
        // A second unbind call throws, because the first one sets activity to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.empty_view = null;
        target.empty_title1 = null;
        target.empty_title2 = null;
        target.empty_image = null;
        target.empty_btn = null;
        target.toolbar_title = null;
        target.toolbar_back = null;
        target.audioRecordView = null;
        target.edt_chatbox = null;
        target.rvChat = null;
        target.imgSend = null;
        target.LoadingChat = null;
        target.LoadingView = null;
    }
}
