/*
 * Robolectric tests of ManageAddressActivity over the seeded user's two addresses. openList signs
 * in, launches the list and checks its first row. saveInEditor launches NewAddressActivity with
 * the intent the list started, types an address, picks the city from a dialog, saves, and waits
 * for the editor to finish. After each change the tests wait for the list to reload and compare it
 * with the addresses the server now stores for that user.
 */
package co.brivedex.shahrdareman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.shahrdareman.features.activities.address.edit.NewAddressActivity;
import co.brivedex.shahrdareman.features.activities.address.manage.ManageAddressActivity;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Manage addresses: the user's list; add and edit through NewAddressActivity, delete after a confirm. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManageAddressActivityTest extends ProfileScreensBase {

    /**
     * Set by openList and read by address(), so openList must run first in each test.
     */
    private ManageAddressActivity screen;
    private RecyclerView list;

    private void openList() throws Exception {
        signIn();
        screen = launch(ManageAddressActivity.class, null);
        list = screen.findViewById(R.id.rvAddress);
        waitFor(() -> rows(list) == 2);
        // A row's title joins the address and the phone with " -  ".
        assertEquals("تهران، خیابان شریعتی، کوچه گل، پلاک ۴ -  02122222222", address(0));
    }

    private String address(int k) {
        return text(row(list, R.id.rvAddress, k), R.id.txt_title);
    }

    private JsonArray stored() {
        return server.state.user("09120000000").getAsJsonArray("addresses");
    }

    /** The editor as the list started it: the address typed, the city picked, saved. */
    private void saveInEditor(Intent intent, String address) throws Exception {
        NewAddressActivity editor = launch(NewAddressActivity.class, intent);
        ((EditText) editor.findViewById(R.id.edtAddress)).setText(address);
        click(editor.findViewById(R.id.txtCity));
        // The city is chosen by its name in the dialog; the edit test expects city_id 3 to be
        // stored for this choice.
        click(inDialog("اصفهان"));
        click(editor.findViewById(R.id.btn));
        // The editor finishes once the save succeeds, and only then does the list reload.
        waitFor(editor::isFinishing);
    }

    @Test
    public void addsThroughTheEditorAndTheListReloads() throws Exception {
        openList();
        click(screen.findViewById(R.id.txtAddAddress));
        Intent add = lastStarted(screen);
        assertEquals(NewAddressActivity.class.getName(), add.getComponent().getClassName());
        // No extras marks an add; the edit test passes on whatever intent the row's edit icon
        // started.
        assertNull(add.getExtras());

        saveInEditor(add, "اصفهان، خیابان چهارباغ");

        waitFor(() -> rows(list) == 3);
        assertEquals(3, stored().size());
        assertEquals("اصفهان، خیابان چهارباغ", stored().get(2).getAsJsonObject().get("address").getAsString());
    }

    @Test
    public void editsThroughTheEditorAndDeletesAfterAConfirm() throws Exception {
        openList();
        click(row(list, R.id.rvAddress, 1).findViewById(R.id.img_edit));
        saveInEditor(lastStarted(screen), "تهران، خیابان آزادی، ساختمان نور، طبقه ۳");
        waitFor(() -> address(1).startsWith("تهران، خیابان آزادی، ساختمان نور، طبقه ۳"));
        // city_id 3 is the city picked in saveInEditor, now stored on the second address.
        assertEquals(3, stored().get(1).getAsJsonObject().get("city_id").getAsInt());

        click(row(list, R.id.rvAddress, 0).findViewById(R.id.img_delete));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button confirms the delete; without it nothing is removed.
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));

        waitFor(() -> rows(list) == 1);
        assertEquals(1, stored().size());
        // Deleting row 0 leaves only the address with id 2, both on the server and as the single
        // row.
        assertEquals(2, stored().get(0).getAsJsonObject().get("id").getAsInt());
    }
}
