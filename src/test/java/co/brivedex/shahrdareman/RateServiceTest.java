/*
 * Checks the rating prompt that MainActivity starts by itself after sign-in, for the finished
 * order. The test rates three criteria, submits them, reads the saved rates from the fourth seeded
 * order in server.state, then opens the main screen again to confirm that no second prompt comes.
 */
package co.brivedex.shahrdareman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.shahrdareman.features.activities.mainActivity.MainActivity;
import co.brivedex.shahrdareman.features.activities.rate.RateServiceActivity;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Rating a finished order (1004) from the main screen's prompt, which then does not come again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RateServiceTest extends OrdersStandIn {

    @Test
    public void promptRatesTheFinishedOrderOnce() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The prompt is the first activity the main screen starts, and clearing the queue keeps it
        // out of the later check.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent prompt = shadowOf(main).getNextStartedActivity();
        shadowOf(main).clearNextStartedActivities();
        assertEquals(RateServiceActivity.class.getName(), prompt.getComponent().getClassName());
        assertEquals("1004", prompt.getStringExtra("int"));

        RateServiceActivity rate = Robolectric.buildActivity(RateServiceActivity.class, prompt).setup().get();
        waitFor(() -> rows(rate, R.id.rvRate) == 3);
        assertTrue(texts(rate, R.id.rvRate).startsWith("کیفیت کار\nوقت‌شناسی\nبرخورد مناسب"));
        RecyclerView criteria = rate.findViewById(R.id.rvRate);
        // Row i gets 5 − i stars, giving 5, 4 and 3 in order, and the server keeps them in that
        // same order.
        for (int i = 0; i < 3; i++) ((RatingBar) criteria.getChildAt(i).findViewById(R.id.rateBar)).setRating(5 - i);
        click(rate, R.id.btnSubmit);

        // A successful submit ends with the screen finishing itself.
        waitFor(rate::isFinishing);
        assertEquals("امتیاز شما ثبت شد", ShadowToast.getTextOfLatestToast());
        JsonArray rates = server.state.seed.getAsJsonArray("orders").get(3).getAsJsonObject()
                .getAsJsonObject("rates").getAsJsonArray("rates");
        assertEquals(5, rates.get(0).getAsJsonObject().get("rate").getAsInt());
        assertEquals(3, rates.get(2).getAsJsonObject().get("rate").getAsInt());

        MainActivity again = orderList();
        // The sleep and the empty wait leave time for a delayed prompt to appear before checking
        // that none was started.
        Thread.sleep(500);
        waitFor(() -> true);
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
