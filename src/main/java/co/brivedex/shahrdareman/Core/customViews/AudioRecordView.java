/*
 * Inflates its own layout and drives recording from touch events on the microphone view, using two
 * flags, recording and locked, and the screen point where the last press began. Touches reach
 * onAudioTouch only while a listener is set. Each outcome updates the look (through setRecording,
 * or the state text when locking) and then calls one listener method. Callers take the attachment,
 * send and microphone views to attach their own click handlers.
 */
package co.brivedex.shahrdareman.Core.customViews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.brivedex.shahrdareman.R;

/**
 * The chat bar's attachment, send and microphone controls. Once a recording listener is set,
 * pressing and holding the microphone records: releasing it finishes, sliding sideways cancels,
 * and sliding up locks the recording, which a later tap on the microphone finishes. Until then a
 * tap on the microphone goes to its click listener. The bar's own send control stays hidden: the
 * screen's send button beside its text box sends.
 */
public class AudioRecordView extends LinearLayout {

    private final View attachmentView;
    private final View sendView;
    private final TextView audioView;
    private final TextView stateView;
    private final float cancelDistance;
    private final float lockDistance;

    private RecordingListener listener;
    private float startX, startY;
    private boolean recording, locked;

    @SuppressLint("ClickableViewAccessibility")
    public AudioRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.view_audio_record, this);
        attachmentView = findViewById(R.id.txtRecordAttachment);
        sendView = findViewById(R.id.txtRecordSend);
        audioView = findViewById(R.id.txtRecordAudio);
        stateView = findViewById(R.id.txtRecordState);
        float density = getResources().getDisplayMetrics().density;
        // The thresholds are in dp, converted to pixels. At density 2.0, a slide must pass 160 px
        // sideways to cancel, or 120 px upward to lock.
        cancelDistance = 80 * density;
        lockDistance = 60 * density;
        // Returning false while no listener is set lets the view's normal click handling run. Once
        // a listener is set, every touch is consumed, so a click listener on this view no longer
        // fires.
        audioView.setOnTouchListener((v, event) -> listener != null && onAudioTouch(event));
    }

    public View getAttachmentView() {
        return attachmentView;
    }

    public View getSendView() {
        return sendView;
    }

    public View getAudioView() {
        return audioView;
    }

    public void setRecordingListener(RecordingListener listener) {
        this.listener = listener;
    }

    private boolean onAudioTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // While locked, the next press ends the locked recording instead of starting a new
                // one.
                if (locked) {
                    setRecording(false);
                    listener.onRecordFinish();
                } else {
                    // These are screen coordinates, so later moves are measured from the press
                    // point however the view itself is laid out.
                    startX = event.getRawX();
                    startY = event.getRawY();
                    setRecording(true);
                    listener.onRecordStart();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!recording || locked)
                    break;
                // The sideways check runs first, so a diagonal slide past both thresholds cancels.
                // For example, with density 1, a press at (500, 1000) and a move to (380, 900)
                // gives 120 > 80 and cancels, even though the 100 px rise is past 60.
                if (Math.abs(event.getRawX() - startX) > cancelDistance) {
                    setRecording(false);
                    listener.onRecordCancel();
                } else if (startY - event.getRawY() > lockDistance) {
                    // From here on, moves and the release are ignored until the next press.
                    locked = true;
                    stateView.setText(R.string.recordLocked);
                    listener.onRecordLock();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (recording && !locked) {
                    setRecording(false);
                    // ACTION_CANCEL, sent when the gesture is taken away from the view, discards
                    // the recording instead of finishing it.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP)
                        listener.onRecordFinish();
                    else
                        listener.onRecordCancel();
                }
                break;
        }
        return true;
    }

    private void setRecording(boolean on) {
        recording = on;
        // Every call clears the lock, whether starting or stopping, so each ending path leaves the
        // bar unlocked.
        locked = false;
        // Resets the state text, which locking changes to the locked wording.
        stateView.setText(R.string.recording);
        stateView.setVisibility(on ? VISIBLE : GONE);
        attachmentView.setVisibility(on ? GONE : VISIBLE);
        audioView.setBackgroundResource(on ? R.drawable.bg_recording : R.drawable.bg_button);
    }

    public interface RecordingListener {
        void onRecordStart();

        void onRecordCancel();

        void onRecordFinish();

        void onRecordLock();
    }
}
