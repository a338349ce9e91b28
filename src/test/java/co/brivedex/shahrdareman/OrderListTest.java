/*
 * Opens the signed-in customer's order list from the toolbar basket and checks the status chip
 * strip, the five seeded orders and the filter that the second chip applies. A second test empties
 * the seeded orders to check the empty view and its message.
 */
package co.brivedex.shahrdareman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;

import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.shahrdareman.features.activities.mainActivity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The order list: the status strip, the orders, the chip filter, the empty state. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderListTest extends OrdersStandIn {

    @Test
    public void basketListsOrdersAndChipFilters() throws Exception {
        MainActivity main = orderList();

        String strip = texts(main, R.id.rvStatus);
        // The strip's texts must start with the first three chip labels, in order, one per line.
        assertTrue(strip, strip.startsWith("همه\nجدید\nپذیرفته شده"));
        assertEquals(5, rows(main, R.id.rvOrders));

        RecyclerView chips = find(main, R.id.rvStatus);
        // The chip after the first leaves a single row, SH1001, whose status text matches that
        // chip's label.
        chips.getChildAt(1).performClick();
        waitFor(() -> rows(main, R.id.rvOrders) == 1);
        String row = texts(main, R.id.rvOrders);
        assertTrue(row, row.contains("SH1001") && row.contains("جدید"));
    }

    @Test
    public void noOrderShowsTheEmptyState() throws Exception {
        // Removing index 0 until the array is empty clears every seeded order before the list
        // loads.
        JsonArray orders = server.state.seed.getAsJsonArray("orders");
        while (orders.size() > 0) orders.remove(0);

        MainActivity main = orderList();

        assertTrue(shown(main, R.id.empty_view));
        assertEquals("هنوز سفارشی ثبت نکرده‌اید", texts(main, R.id.empty_view_title1).trim());
        assertEquals(0, rows(main, R.id.rvOrders));
    }
}
