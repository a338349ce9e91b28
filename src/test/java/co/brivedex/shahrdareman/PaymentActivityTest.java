/*
 * Pays one order through PaymentActivity, always starting from the order's detail page in
 * MainActivity and its pay button. payment waits until the wallet balance has loaded and the
 * loading layout is hidden, so each test begins from the same ready screen; a test that needs a
 * different wallet sets the seeded customer's balance before calling it. Outcomes are read back
 * from server.state: the order's status and pay_price, the customer's balance, and the charges
 * list for a top-up. The base figures are an order of 300,000 against a seeded balance of 200,000,
 * which is too little.
 */
package co.brivedex.shahrdareman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.shahrdareman.features.activities.address.PaymentAddress.PaymentActivity;
import co.brivedex.shahrdareman.features.activities.mainActivity.MainActivity;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Paying order 1003 (300,000 Rial, awaiting payment): cash, wallet, discount code, wallet top-up. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaymentActivityTest extends OrdersStandIn {

    /** The payment screen as the order's pay button opens it, once the balance has loaded. */
    private PaymentActivity payment() throws Exception {
        MainActivity main = orderDetail(1003);
        click(main, R.id.btnPayment);
        // The payment screen is built from the very intent the pay button started, so it gets the
        // same extras a real tap would pass.
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, lastStarted(main)).setup().get();
        // The ",000" check waits for the wallet field to show a formatted amount, and the loading
        // check waits for the remaining requests to finish.
        waitFor(() -> texts(pay, R.id.txtWalletPrice).contains(",000") && !shown(pay, R.id.layout_loading));
        return pay;
    }

    private JsonObject order() {
        // The third seeded order, read live from server.state, so each call sees the server's
        // latest changes to it.
        return server.state.seed.getAsJsonArray("orders").get(2).getAsJsonObject();
    }

    private JsonObject customer() {
        // The signed-in customer's record; changing its balance before payment() changes what the
        // screen loads.
        return server.state.user("09120000000");
    }

    private static void confirm() {
        // Fails unless the latest dialog is showing, then confirms through its OK button; both
        // cash and wallet payments pass through this step.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnDialogOk).performClick();
    }

    @Test
    public void cashIsConfirmedAndPaysTheOrder() throws Exception {
        PaymentActivity pay = payment();
        assertTrue(texts(pay, R.id.txtTotalPrice).contains("300,000"));
        // 300,000 to pay against 200,000 in the wallet gives the noCredit message.
        assertTrue(texts(pay, R.id.txtWalletPrice).contains("200,000"));
        assertEquals(pay.getString(R.string.noCredit), texts(pay, R.id.txtCreditMsg).trim());

        click(pay, R.id.layoutPayCash);
        confirm();

        waitFor(() -> "پرداخت شما ثبت شد".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After cash is confirmed, the status becomes 47 while the balance stays at 200,000, since
        // cash does not touch the wallet; the screen then returns to MainActivity.
        assertEquals(47, order().get("status_code").getAsInt());
        assertEquals(200000, customer().get("balance").getAsInt());
        assertEquals(MainActivity.class.getName(), lastStarted(pay).getComponent().getClassName());
    }

    @Test
    public void walletPaysOffTheBalance() throws Exception {
        // A balance of 500,000 covers the 300,000 price, so the screen shows haveCredit, and
        // paying leaves 500,000 − 300,000 = 200,000.
        customer().addProperty("balance", 500000);
        PaymentActivity pay = payment();
        assertEquals(pay.getString(R.string.haveCredit), texts(pay, R.id.txtCreditMsg).trim());

        click(pay, R.id.layoutPayCredit);
        confirm();

        waitFor(() -> order().get("status_code").getAsInt() == 47);
        assertEquals(200000, customer().get("balance").getAsInt());
    }

    @Test
    public void walletWithTooLittleBalanceIsRefused() throws Exception {
        PaymentActivity pay = payment();

        click(pay, R.id.layoutPayCredit);

        // With 200,000 against 300,000 the tap is refused at once: only the snackbar appears, no
        // confirm dialog opens, and the status stays 42.
        assertEquals(pay.getString(R.string.noCredit), snackbar(pay));
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(42, order().get("status_code").getAsInt());
    }

    @Test
    public void discountCodeShowsTheNewPriceWhichTheWalletPays() throws Exception {
        customer().addProperty("balance", 250000);
        PaymentActivity pay = payment();
        assertEquals(pay.getString(R.string.noCredit), texts(pay, R.id.txtCreditMsg).trim());
        EditText code = pay.findViewById(R.id.edtGiftCode);

        code.setText("  ");
        click(pay, R.id.txtGiftCode);
        // Blank input is rejected locally: the required-field error is already set without any
        // wait.
        assertEquals(pay.getString(R.string.error_field_required), String.valueOf(code.getError()));

        // OFF20 takes 60,000 off 300,000, leaving 240,000, which the server also stores as
        // pay_price; the 250,000 wallet now covers it, so the message switches to haveCredit.
        code.setText("OFF20");
        click(pay, R.id.txtGiftCode);
        waitFor(() -> texts(pay, R.id.txtPrice).contains("240,000"));
        assertTrue(texts(pay, R.id.txtOldPrice).contains("300,000"));
        assertTrue(texts(pay, R.id.txtDiscontMsg).contains("60,000"));
        assertEquals(pay.getString(R.string.haveCredit), texts(pay, R.id.txtCreditMsg).trim());
        assertEquals(240000, order().get("pay_price").getAsInt());

        click(pay, R.id.layoutPayCredit);
        confirm();
        waitFor(() -> order().get("status_code").getAsInt() == 47);
        // 250,000 − 240,000 leaves 10,000 in the wallet.
        assertEquals(10000, customer().get("balance").getAsInt());
    }

    @Test
    public void addCreditOpensTheGatewayForTheShortfall() throws Exception {
        PaymentActivity pay = payment();

        // The banks come after the menu; a tap before them only says so and asks again.
        Field loaded = PaymentActivity.class.getDeclaredField("bankList");
        // setAccessible lets the test read the private list, and the poll ends once it holds any
        // bank.
        loaded.setAccessible(true);
        waitFor(() -> {
            try {
                return !((List<?>) loaded.get(pay)).isEmpty();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        click(pay, R.id.layoutAddCredit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The amount is prefilled with the shortfall, 300,000 − 200,000 = 100,000.
        assertEquals("100000", ((EditText) dialog.findViewById(R.id.edtPrice)).getText().toString());
        RecyclerView banks = dialog.findViewById(R.id.rvBanks);
        waitFor(() -> banks.getChildCount() == 2);
        assertTrue(texts(banks).contains("بانک ملت"));
        // The second row is the bank the charge below records as saman.
        banks.getChildAt(1).performClick();
        dialog.findViewById(R.id.btnSubmitPayment).performClick();

        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent gateway = lastStarted(pay);
        // The gateway opens as a VIEW intent and the charge is stored unpaid, so the wallet
        // balance is still 200,000.
        assertEquals(Intent.ACTION_VIEW, gateway.getAction());
        JsonObject charge = server.state.charges.get(0);
        // The URL is made of the server's base, "gateway/" and the new charge's id.
        assertEquals(server.state.base + "gateway/" + charge.get("id").getAsInt(), gateway.getDataString());
        assertEquals("saman", charge.get("bank").getAsString());
        assertEquals(100000, charge.get("amount").getAsInt());
        assertFalse(charge.get("paid").getAsBoolean());
        assertEquals(200000, customer().get("balance").getAsInt());
    }
}
