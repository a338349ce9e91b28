/*
 * Opens order details from the seeded order list and checks what each detail shows: its texts, the
 * provider block, and which of cancel, chat, payment and price appear for each seeded order. It
 * also follows the cancel confirmation through to the server's status code, and checks the call
 * and SMS intents and the chat intent with the order id. The map check expects either a view
 * intent or a toast when the order has no point. Orders are opened through the helpers inherited
 * from OrdersStandIn, and back returns to the list between orders.
 */
package co.brivedex.shahrdareman;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import co.brivedex.shahrdareman.features.activities.chat.ChatActivity;
import co.brivedex.shahrdareman.features.activities.mainActivity.MainActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** An order's detail: what it shows, the buttons of each status, cancel, contact, chat and map. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderDetailTest extends OrdersStandIn {

    @Test
    public void tapOnRowShowsTheOrder() throws Exception {
        MainActivity main = orderDetail(1001);

        // Every visible text under the top fragment's refresh layout is joined into one string.
        // Each expected part is checked by containment, and a failure message prints the whole
        // page.
        String page = texts(find(main, R.id.swipeRefreshLayout));
        for (String part : new String[]{"SH1001", "1403/03/10", "شریعتی", "جدید", "لطفا پیش از آمدن تماس بگیرید",
                "مریم احمدی", "سابقه نظافت"}) {
            assertTrue(part + " in " + page, page.contains(part));
        }
        assertTrue(page, texts(main, R.id.rvSubServices).contains("3"));
        assertTrue(shown(main, R.id.layoutProvider));
        assertTrue(shown(main, R.id.btnReject));
        assertFalse(shown(main, R.id.imgChat));
        assertFalse(shown(main, R.id.btnPayment));
        assertFalse(shown(main, R.id.layoutPrice));
    }

    @Test
    public void aProviderAssignedLaterShowsOnRefresh() throws Exception {
        // The first seeded order, 1001, gets provider_id 0 before loading, so its detail opens
        // without the provider block.
        JsonObject order = server.state.seed.getAsJsonArray("orders").get(0).getAsJsonObject();
        order.addProperty("provider_id", 0);
        MainActivity main = orderDetail(1001);
        assertFalse(shown(main, R.id.layoutProvider));

        Thread.sleep(500); // the detail's second load, on resume, is in too
        shadowOf(getMainLooper()).idle();
        // Holding the server state's monitor keeps this write from overlapping other code that
        // synchronizes on the same object.
        synchronized (server.state) {
            order.addProperty("provider_id", 1);
        }
        // Pulling to refresh reloads the detail, which now includes the provider block with its
        // name.
        MainScreens.pull(find(main, R.id.swipeRefreshLayout));

        waitFor(() -> shown(main, R.id.layoutProvider));
        assertTrue(texts(main, R.id.layoutProvider).contains("شرکت پاکان"));
    }

    @Test
    public void buttonsFollowTheStatus() throws Exception {
        // Order 1002 shows call, SMS and chat but no cancel, 1003 shows payment, and 1004 shows
        // the price block with a total in rials.
        MainActivity main = orderDetail(1002);
        assertTrue(shown(main, R.id.imgCall) && shown(main, R.id.imgSms) && shown(main, R.id.imgChat));
        assertFalse(shown(main, R.id.btnReject));

        // Back returns to the order list, so open can find and tap the next order's row.
        main.onBackPressed();
        open(main, 1003);
        assertTrue(shown(main, R.id.btnPayment));
        assertFalse(shown(main, R.id.btnReject));

        main.onBackPressed();
        open(main, 1004);
        assertTrue(shown(main, R.id.layoutPrice));
        assertFalse(shown(main, R.id.btnPayment));
        String total = texts(main, R.id.txtFactorTotalPrice);
        assertTrue(total, total.contains("ریال"));
    }

    @Test
    public void cancelAsksThenReloadsWithoutTheButton() throws Exception {
        MainActivity main = orderDetail(1001);

        // Confirming the dialog cancels the order. The detail reloads with the cancelled state and
        // a toast, the cancel button is gone, and the server's first order now has status_code 40.
        click(main, R.id.btnReject);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitFor(() -> texts(main, R.id.txtState).contains("لغو شده"));
        assertEquals("درخواست شما لغو شد", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(main, R.id.btnReject));
        assertEquals(40, server.state.seed.getAsJsonArray("orders").get(0).getAsJsonObject().get("status_code").getAsInt());
    }

    @Test
    public void callAndSmsReachTheWorker() throws Exception {
        MainActivity main = orderDetail(1002);

        click(main, R.id.imgCall);
        Intent call = lastStarted(main);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:09122222222", call.getDataString());

        click(main, R.id.imgSms);
        Intent sms = lastStarted(main);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertTrue(sms.getDataString(), sms.getDataString().endsWith("09122222222"));
    }

    @Test
    public void chatOpensTheOrdersConversation() throws Exception {
        MainActivity main = orderDetail(1002);

        click(main, R.id.imgChat);
        Intent chat = lastStarted(main);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen receives the order id as a string under the extra key "int".
        assertEquals("1002", chat.getStringExtra("int"));
    }

    @Test
    public void mapOpensThePointOrSaysThereIsNone() throws Exception {
        MainActivity main = orderDetail(1002);
        click(main, R.id.txtOnMap);
        Intent map = lastStarted(main);
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // Order 1002 has a point, so the geo URI starts with its coordinates. Order 1003 has none
        // and shows a toast instead of starting anything.
        assertTrue(map.getDataString(), map.getDataString().startsWith("geo:35.7575,51.442"));

        main.onBackPressed();
        open(main, 1003);
        click(main, R.id.txtOnMap);
        assertEquals("محلی بر روی نقشه یافت نشد.", ShadowToast.getTextOfLatestToast());
    }
}
