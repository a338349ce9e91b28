/*
 * Drives the address step of the booking flow on the main activity. Each test starts an order,
 * pushes SelectAddressFragment and waits until the two seeded addresses of customer 09120000000
 * are listed. The screen's rows are read alongside the server's stored address array, so a change
 * made on screen can be checked against the backend state. Choosing a row and pressing Next should
 * put that address id into the order and move on to provider selection. Add and edit open
 * NewAddressActivity, and delete asks first, then reloads the list.
 */
package co.brivedex.shahrdareman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.shahrdareman.Models.BaseModel.AddressBase;
import co.brivedex.shahrdareman.features.activities.address.edit.NewAddressActivity;
import co.brivedex.shahrdareman.features.fragments.selectAddress.SelectAddressFragment;
import co.brivedex.shahrdareman.features.fragments.selectServitor.SelectServitorFragment;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Booking, step two: the user's addresses; choose, add, edit, delete. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectAddressFragmentTest extends BookingFlow {
    private RecyclerView list;

    /**
     * Order for service 11 with one of item 101. The wait lets the reply with the two seeded
     * addresses arrive and bind before any test touches the rows.
     */
    private void open() throws Exception {
        startOrder(11, 101, 1);
        list = push(new SelectAddressFragment()).getView().findViewById(R.id.rvAddress);
        waitFor(() -> list.getChildCount() == 2);
    }

    /**
     * Live JSON array of the seeded customer's addresses in the server state; edits made here
     * before open() change what the screen loads.
     */
    private JsonArray stored() {
        return server.state.user("09120000000").getAsJsonArray("addresses");
    }

    @Test
    public void chosenAddressGoesIntoTheOrder() throws Exception {
        // The default address is the second row; the first is chosen.
        stored().get(0).getAsJsonObject().addProperty("is_default", 0);
        stored().get(1).getAsJsonObject().addProperty("is_default", 1);
        open();
        assertEquals("تهران، خیابان آزادی، ساختمان نور -  02166666666",
                text(list.getChildAt(1), R.id.txt_title));

        // Row 0 is checked by hand even though row 1 is marked default, so the test shows that an
        // explicit choice wins.
        click(list.getChildAt(0).findViewById(R.id.radioButton));
        // The next frame lays the list out again, binding each row anew.
        assertTrue(((RadioButton) row(list, R.id.rvAddress, 0).findViewById(R.id.radioButton)).isChecked());
        assertFalse(((RadioButton) row(list, R.id.rvAddress, 1).findViewById(R.id.radioButton)).isChecked());
        // Next sits on the top fragment's view, which is still the address screen at this point.
        click(top(main).getView().findViewById(R.id.btn));

        assertTrue(top(main) instanceof SelectServitorFragment);
        // Row 0 holds the address with id 1, as the edit test's parcel shows, so the order's
        // address field becomes the string "1".
        assertEquals("1", order().get("address").getAsString());
    }

    @Test
    public void nextWithoutAChoiceAsksForAnAddress() throws Exception {
        open();
        // Nothing is checked after open(), so the press must be refused with a snackbar instead of
        // pushing the provider screen.
        click(top(main).getView().findViewById(R.id.btn));

        assertEquals(main.getString(R.string.addAddressFirst), snackbar(main));
        assertTrue(top(main) instanceof SelectAddressFragment);
    }

    @Test
    public void addAndEditOpenTheAddressForm() throws Exception {
        open();
        click(top(main).getView().findViewById(R.id.txtAddAddress));
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(NewAddressActivity.class.getName(), add.getComponent().getClassName());
        // The add intent carries no list extra, while the edit intent below carries the row's
        // AddressBase wrapped with Parceler under that key.
        assertFalse(add.hasExtra("list"));

        click(list.getChildAt(0).findViewById(R.id.img_edit));
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(NewAddressActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, ((AddressBase) Parcels.unwrap(edit.getParcelableExtra("list"))).getId());
    }

    @Test
    public void deleteAsksThenRemovesAndReloads() throws Exception {
        open();
        // Deleting row 1, the second seeded address, first raises a confirmation dialog; the
        // server is only changed once its positive button is pressed.
        click(list.getChildAt(1).findViewById(R.id.img_delete));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.deletAddress), shadowOf(ask).getMessage().toString());

        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));

        // The list reloads from the server after the delete, so the wait ends when one row is
        // bound, and the stored array then holds only the address with id 1.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(1, stored().size());
        assertEquals(1, stored().get(0).getAsJsonObject().get("id").getAsInt());
    }
}
