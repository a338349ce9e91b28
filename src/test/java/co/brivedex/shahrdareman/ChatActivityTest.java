/*
 * Robolectric tests of ChatActivity, each opened through chat(), which signs in, starts the
 * activity with the order id and worker name as extras, and waits for the two seeded messages to
 * show. A sent text is checked twice: in the message list, and in the server's chat array that
 * stored() reads. The empty-text, microphone-permission and voice tests each confirm that nothing
 * new reaches that array or that no second permission request is made. The voice test reads the
 * private recorder field by reflection, to see the state that a short press leaves it in.
 */
package co.brivedex.shahrdareman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import co.brivedex.shahrdareman.features.activities.chat.ChatActivity;

import com.google.gson.JsonArray;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaRecorder;

/** The chat of an order with its worker: the conversation, a typed text, an empty text, a voice message. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatActivityTest extends OrdersStandIn {

    /** The chat as the order detail opens it: the order id as text under "int", the worker's name under "String". */
    private ChatActivity chat() throws Exception {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("int", "1002").putExtra("String", "رضا کریمی");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // Waiting for exactly two rows makes every test start from the loaded seeded conversation,
        // so the later counts of 3 and 4 each mean one new message.
        waitFor(() -> rows(chat, R.id.reyclerview_message_list) == 2);
        return chat;
    }

    private JsonArray stored() {
        // Entries 0 and 1 are the two seeded messages, so the first text sent lands at index 2 and
        // the second at index 3.
        return server.state.seed.getAsJsonArray("orders").get(1).getAsJsonObject().getAsJsonArray("chat");
    }

    @Test
    public void typedTextIsSentAndShowsAfterTheReload() throws Exception {
        ChatActivity chat = chat();
        assertTrue(texts(chat, R.id.reyclerview_message_list).contains("ممنون، منتظرم"));

        ((EditText) chat.findViewById(R.id.edt_chatbox)).setText("ساعت ۴ خوب است");
        // The send icon must post the text and reload the list, which is why a third row is
        // awaited before anything is checked.
        click(chat, R.id.img_send);

        waitFor(() -> rows(chat, R.id.reyclerview_message_list) == 3);
        assertTrue(texts(chat, R.id.reyclerview_message_list).contains("ساعت ۴ خوب است"));
        assertEquals("ساعت ۴ خوب است", stored().get(2).getAsJsonObject().get("content").getAsString());
        // The box is cleared after a send, so the next message does not carry the previous text.
        assertEquals("", text(chat, R.id.edt_chatbox));

        ((EditText) chat.findViewById(R.id.edt_chatbox)).setText("باشه");
        // With text in the box, txtRecordSend sends as well, adding a fourth row and a stored
        // entry at index 3.
        click(chat.findViewById(R.id.txtRecordSend));
        waitFor(() -> rows(chat, R.id.reyclerview_message_list) == 4);
        assertEquals("باشه", stored().get(3).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void deniedMicrophoneIsNotAskedAgainAfterDontAskAgain() throws Exception {
        ChatActivity chat = chat();
        chat.findViewById(R.id.txtRecordAudio).performClick();
        // The microphone click, without RECORD_AUDIO granted, asks for the permission with request
        // code 200.
        ShadowActivity.PermissionsRequest asked = shadowOf(chat).getLastRequestedPermission();
        assertEquals(200, asked.requestCode);

        chat.onRequestPermissionsResult(200, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // The same request object is still the last one, so the denial was not followed by a fresh
        // request.
        assertSame(asked, shadowOf(chat).getLastRequestedPermission());
    }

    @Test
    public void emptyTextShakesTheSendIcon() throws Exception {
        ChatActivity chat = chat();

        chat.findViewById(R.id.img_send).performClick();

        // A running animation on the send icon is the only visible reaction to an empty send.
        assertNotNull(chat.findViewById(R.id.img_send).getAnimation());
        // The stored chat keeps only its two seeded entries, so the empty text was not posted.
        assertEquals(2, stored().size());
    }

    @Test
    public void voiceRecordingStaysOnTheDevice() throws Exception {
        // With the permission granted up front, the mic click goes straight to recording instead
        // of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatActivity chat = chat();
        View mic = chat.findViewById(R.id.txtRecordAudio);
        mic.performClick();

        // A press too short to keep frees the microphone.
        long now = SystemClock.uptimeMillis();
        mic.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The recorder is read between down and up, while it belongs to this short press, because
        // it has no getter.
        Field field = ChatActivity.class.getDeclaredField("recorder");
        field.setAccessible(true);
        MediaRecorder shortOne = (MediaRecorder) field.get(chat);
        mic.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        // STATE_RELEASED shows that the short press gave the microphone back.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(shortOne).getState());

        mic.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Both events carry the same time, now, so the recorded length comes from this real
        // three-second sleep, not from the event times.
        Thread.sleep(3000);
        mic.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        waitFor(() -> rows(chat, R.id.reyclerview_message_list) == 3);

        String bubbles = texts(chat, R.id.reyclerview_message_list);
        // The bubble starts with the play label and then the length; 0:04 is also accepted because
        // the sleep plus handling can run past three seconds.
        assertTrue(bubbles, bubbles.startsWith("پخش\n0:03") || bubbles.startsWith("پخش\n0:04"));
        // The voice bubble shows in the list, yet the stored chat still has two entries, so the
        // recording was never posted.
        assertEquals(2, stored().size());
    }
}
