/*
 * Drives the messages screen, reached from the profile, through Robolectric. It checks the seeded
 * notifications, the search filter and the details dialog that a row tap opens. It also checks the
 * empty state after the user's notifications on the server are replaced with an empty array. Both
 * tests go through openMessages, which returns the fragment's root view once it has settled.
 */
package co.brivedex.shahrdareman;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.shahrdareman.features.activities.mainActivity.MainActivity;
import co.brivedex.shahrdareman.features.fragments.message.MessageFragment;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Messages: the user's notifications, searched by title; a tap opens its details. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageFragmentTest extends ProfileScreensBase {

    /**
     * The wait ends when the list has rows or when the empty view is visible, so the same helper
     * serves the filled test and the empty test. A condition on rows alone would never be met when
     * there are no notifications.
     */
    private View openMessages() throws Exception {
        MainActivity main = openProfile();
        View messages = openFromProfile(main, R.id.txtMessage, MessageFragment.class).requireView();
        waitFor(() -> rows(messages.findViewById(R.id.rvMessage)) > 0
                || messages.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        return messages;
    }

    @Test
    public void listsSearchesAndOpensANotification() throws Exception {
        View messages = openMessages();
        RecyclerView list = messages.findViewById(R.id.rvMessage);
        assertEquals(2, rows(list));
        assertEquals("تخفیف ویژه", text(row(list, R.id.rvMessage, 0), R.id.title));
        assertEquals("کد OFF20 را امتحان کنید", text(row(list, R.id.rvMessage, 0), R.id.description));

        ((EditText) messages.findViewById(R.id.edt_search)).setText("خوش");
        // Typing into the search box filters the list, and the wait passes only once the filter
        // leaves a single row.
        waitFor(() -> rows(list) == 1);
        assertEquals("خوش آمدید", text(row(list, R.id.rvMessage, 0), R.id.title));

        click(row(list, R.id.rvMessage, 0));
        // The row tap shows its details in a dialog, so the latest dialog recorded is that sheet,
        // and its decor view holds the title, date and description.
        Dialog sheet = ShadowDialog.getLatestDialog();
        View details = sheet.getWindow().getDecorView();
        assertEquals("خوش آمدید", text(details, R.id.title));
        assertEquals("1403/01/20", text(details, R.id.date));
        assertEquals("از اینکه ما را انتخاب کردید سپاسگزاریم.", text(details, R.id.description).trim());
    }

    @Test
    public void noNotificationsShowsMessageEmpty() throws Exception {
        // The empty array goes into the server state before the screen opens, so the screen's
        // first load already returns no notifications.
        server.state.user("09120000000").add("notifications", new JsonArray());
        View messages = openMessages();

        assertEquals(View.VISIBLE, messages.findViewById(R.id.empty_view).getVisibility());
        assertEquals(messages.getContext().getString(R.string.messageEmpty), text(messages, R.id.empty_view_title1));
    }
}
