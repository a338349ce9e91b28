package co.brivedex.shahrdareman.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.shahrdareman.Models.BaseModel.ChatMessage;
import co.brivedex.shahrdareman.R;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Chat bubbles for a reversed list, so position 0 is the newest message. The user's own messages
 * ("me") and the other side's differ in side and colour. A voice message (one with a duration)
 * shows a play button that hands the message to the listener; one recorded here has no address,
 * so it goes with the recorder's file (the one ChatActivity.beginRecording writes).
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MessageViewHolder> {

    /**
     * Index 0 is the newest message, matching the reversed layout.
     */
    private List<ChatMessage> messages = new ArrayList<>();
    private Listener listener;

    /**
     * Chat rows show no images; the RequestManager is not kept.
     */
    public ChatAdapter(RequestManager requestManager) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void addMessage(ChatMessage message) {
        // The newest message goes to index 0, so it appears at the reversed list's newest end.
        // Only that one row is inserted, not the whole list redrawn.
        messages.add(0, message);
        notifyItemInserted(0);
    }

    /**
     * Replaces the list with a loaded conversation, which comes oldest first.
     */
    public void addMessages(List<ChatMessage> loaded) {
        // Copies before reversing, so the caller's list keeps its oldest-first order. Afterwards
        // the newest sits at 0, the same as with addMessage.
        messages = new ArrayList<>(loaded);
        Collections.reverse(messages);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        holder.bind(messages.get(position));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layoutBubble;
        TextView txtPlay;
        TextView txtMessage;
        TextView txtTime;

        MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(ChatMessage message) {
            // Only the exact sender "me" counts as the user; null or any other value is the other
            // side.
            boolean mine = "me".equals(message.getSender());
            // A duration of 0 or less means a text message, so the play button is hidden.
            boolean voice = message.getDuration() > 0;
            ((LinearLayout) itemView).setGravity(mine ? Gravity.START : Gravity.END);
            layoutBubble.setBackgroundResource(mine ? R.drawable.border_address : R.drawable.border_card);
            txtPlay.setVisibility(voice ? View.VISIBLE : View.GONE);
            // Duration is in seconds and shown as m:ss: 75 gives 1:15, 5 gives 0:05. Locale.US
            // keeps the digits Latin whatever the device language.
            txtMessage.setText(voice
                    ? String.format(Locale.US, "%d:%02d", message.getDuration() / 60, message.getDuration() % 60)
                    : message.getContent());
            txtTime.setText(message.getTime());
            // A null content marks a voice message recorded here. It is played from the recorder's
            // file, keeping its time and sender. The listener must be set before play is tapped.
            txtPlay.setOnClickListener(v -> listener.playIncomingMessage(message.getContent() != null
                    ? message : new ChatMessage(recording(v.getContext()), message.getTime(), message.getSender())));
        }

        /**
         * Must stay the same as the path the recorder writes: the external cache directory plus
         * the app name with ".3gp".
         */
        private String recording(Context context) {
            return context.getExternalCacheDir().getAbsolutePath() + "/"
                    + context.getString(R.string.app_name) + ".3gp";
        }
    }

    public interface Listener {
        void playIncomingMessage(ChatMessage message);
    }
}
