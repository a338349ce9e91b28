/*
 * Exercises the last booking step, where a provider is picked and the order is sent to the
 * backend. Each test fills MainActivity.sequenceModel as the time and address steps would. It then
 * pushes the address screen and SelectServitorFragment on top of it, and reads the provider grid.
 * Next opens a confirm dialog whose OK button posts the order. The newest entry of the server's
 * orders array is then compared with what was chosen, and that order's detail screen is expected
 * on top.
 */
package co.brivedex.shahrdareman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.shahrdareman.features.activities.mainActivity.MainActivity;
import co.brivedex.shahrdareman.features.fragments.home.HomeFragment;
import co.brivedex.shahrdareman.features.fragments.order.orderDetail.OrderDetailFragment;
import co.brivedex.shahrdareman.features.fragments.selectAddress.SelectAddressFragment;
import co.brivedex.shahrdareman.features.fragments.selectServitor.SelectServitorFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Booking, last step: the provider, then the request the stand-in turns into a new order. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectServitorFragmentTest extends BookingFlow {
    private RecyclerView grid;

    /** The order as the time and address steps leave it, then this screen. */
    private SelectServitorFragment open(int serviceId, int... itemsAndCounts) {
        // itemsAndCounts alternate item id and count; for example 101, 2 means two of item 101.
        startOrder(serviceId, itemsAndCounts);
        MainActivity.sequenceModel.setDescription("طبقه دوم");
        MainActivity.sequenceModel.setTimeType(0);
        MainActivity.sequenceModel.setDate("1405/1/15");
        MainActivity.sequenceModel.setTime("10:30");
        MainActivity.sequenceModel.setAddress("1");
        // The address screen is pushed underneath the provider screen; the single-provider test
        // expects No to unwind both pushed screens.
        push(new SelectAddressFragment());
        SelectServitorFragment screen = push(new SelectServitorFragment());
        grid = screen.getView().findViewById(R.id.rvServitors);
        return screen;
    }

    private JsonObject newestOrder() {
        // The last element of the server's orders array is taken as the order just placed.
        JsonArray orders = server.state.seed.getAsJsonArray("orders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    /**
     * Checks that the latest dialog is the regOrder confirmation before pressing OK, then waits
     * until the reply has opened OrderDetailFragment.
     */
    private void confirm() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.regOrder), ((TextView) dialog.findViewById(R.id.txtDialogTitle)).getText().toString());
        click(dialog.findViewById(R.id.btnDialogOk));
        waitFor(() -> top(main) instanceof OrderDetailFragment);
    }

    @Test
    public void chosenProviderPlacesTheRequestAndOpensTheNewOrder() throws Exception {
        SelectServitorFragment screen = open(11, 101, 2);
        waitFor(() -> grid.getChildCount() == 2);
        ((EditText) screen.getView().findViewById(R.id.edtSearch)).setText("سبز");
        // Two providers are listed at first; the search text narrows the grid to the single
        // matching cell, and clicking that cell selects it.
        waitFor(() -> grid.getChildCount() == 1);
        assertEquals("گلخانه سبز", text(grid.getChildAt(0), R.id.txtName));
        click(grid.getChildAt(0));

        click(screen.getView().findViewById(R.id.btn));
        confirm();

        JsonObject order = newestOrder();
        // The detail screen gets the new order's id as its int argument.
        assertEquals(top(main).getArguments().getInt("int"), order.get("id").getAsInt());
        assertEquals(38, order.get("status_code").getAsInt());
        assertEquals(3, order.get("provider_id").getAsInt());
        assertEquals("[{\"id\":101,\"count\":2}]", order.get("items").toString());
        // The total is the unit price 225000 of item 101 times the count of 2, that is 450000.
        assertEquals(225000 * 2, order.get("total_price").getAsInt());
        assertEquals(1, order.getAsJsonObject("address").get("id").getAsInt());
        // The date and time set in open() are joined with one space into do_date.
        assertEquals("1405/1/15 10:30", order.get("do_date").getAsString());
        assertEquals("طبقه دوم", order.get("description").getAsString());
        // Once the order is placed, the booking state is reset: the item list is emptied,
        // serviceId drops to 0 and address to an empty string.
        assertTrue(MainActivity.sequenceItems.isEmpty());
        assertEquals(0, order().get("serviceId").getAsInt());
        assertEquals("", order().get("address").getAsString());
    }

    @Test
    public void nextNeedsAProviderOrOurChoice() throws Exception {
        SelectServitorFragment screen = open(11, 101, 1);
        waitFor(() -> grid.getChildCount() == 2);
        // With no cell clicked and the checkbox clear, Next is refused with selectServitorFirst.
        click(screen.getView().findViewById(R.id.btn));
        assertEquals(main.getString(R.string.selectServitorFirst), snackbar(main));

        CheckBox weChoose = screen.getView().findViewById(R.id.cbWeSelect);
        // Ticking cbWeSelect disables the search field and lets Next go on without a chosen cell.
        // The order then reaches the server with provider_id 1, while the local servitorId stays
        // 0.
        click(weChoose);
        assertFalse(screen.getView().findViewById(R.id.edtSearch).isEnabled());
        click(screen.getView().findViewById(R.id.btn));
        confirm();

        assertEquals(1, newestOrder().get("provider_id").getAsInt());
        assertEquals(0, order().get("servitorId").getAsInt());
    }

    @Test
    public void aRequestWhoseReplyTimesOutIsNotSentAgain() throws Exception {
        SelectServitorFragment screen = open(11, 101, 1);
        waitFor(() -> grid.getChildCount() == 2);
        click(screen.getView().findViewById(R.id.cbWeSelect));
        click(screen.getView().findViewById(R.id.btn));
        // Counted before the confirm, so the later check can tell one post from a repeated one.
        int orders = server.state.seed.getAsJsonArray("orders").size();

        synchronized (server.state) { // the stand-in answers only after the app's 10 s read timeout
            click(ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogOk));
            // The click is made inside the lock, so the request is already waiting on the held
            // server when the 11-second sleep starts.
            Thread.sleep(11_000);
        }
        // Either outcome is accepted, an error snackbar or the detail screen. The extra half
        // second lets any repeated request reach the server before counting.
        waitFor(() -> main.getString(R.string.serverErorr).equals(snackbar(main)) || top(main) instanceof OrderDetailFragment);
        Thread.sleep(500);

        // Exactly one new order means the timed-out request was not sent a second time.
        assertEquals(orders + 1, server.state.seed.getAsJsonArray("orders").size());
    }

    @Test
    public void aSingleProviderAsksAtOnceAndNoGoesBackTwoScreens() throws Exception {
        // Items 101 and 102 together leave a single provider, and the screen asks about that
        // provider at once in a dialog.
        open(11, 101, 1, 102, 1);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        int orders = server.state.seed.getAsJsonArray("orders").size();

        // Answering No places no order and unwinds both pushed screens, leaving HomeFragment on
        // top.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogNo));

        assertTrue(top(main) instanceof HomeFragment);
        assertEquals(orders, server.state.seed.getAsJsonArray("orders").size());
    }
}
