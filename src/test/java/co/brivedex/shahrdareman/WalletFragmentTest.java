/*
 * Checks the wallet screen opened from the profile: its balance, its transaction rows, the empty
 * state and the charge dialog. Each openWallet call reopens the fragment so that it loads the
 * server's current data. The charge test follows one charge from the dialog to a VIEW intent for
 * the gateway URL. It expects the balance to stay the same until the server settles the charge.
 * The last test checks that the dialog asks for a bank first, then an amount, and sends nothing
 * until both are given.
 */
package co.brivedex.shahrdareman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import co.brivedex.shahrdareman.features.activities.mainActivity.MainActivity;
import co.brivedex.shahrdareman.features.fragments.profile.ProfileFragment;
import co.brivedex.shahrdareman.features.fragments.wallet.WalletFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Wallet: balance and transactions, the empty state, and a charge through the bank gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletFragmentTest extends ProfileScreensBase {

    /**
     * JUnit makes a new instance for each test method, so this is null at the start of every test
     * and set by the first openWallet.
     */
    private MainActivity main;
    /**
     * Replaced by each openWallet with the view of the newly opened WalletFragment.
     */
    private View wallet;

    private void openWallet() throws Exception {
        if (main == null) main = openProfile();
        else {
            // Going back pops the wallet, and waiting for ProfileFragment on top ensures the next
            // open creates a fresh wallet that loads again.
            main.onBackPressed();
            waitFor(() -> top(main) instanceof ProfileFragment);
        }
        wallet = openFromProfile(main, R.id.txtWallet, WalletFragment.class).requireView();
        // The loading layout turning GONE is taken as the end of the load; the assertions read the
        // screen only after it.
        waitFor(() -> wallet.findViewById(R.id.layout_loading).getVisibility() == View.GONE);
    }

    private String transaction(int k) {
        View row = row(wallet, R.id.rvTransaction, k);
        // Title and price joined by one space, for example "شارژ کیف پول 300,000 ريال".
        return text(row, R.id.txtTitle) + " " + text(row, R.id.txtPrice);
    }

    /** The charge button, once the banks (asked for after the transactions) are there. */
    private Dialog openPaymentDialog() throws Exception {
        // The bank list is read through reflection from the private bankList field of the fragment
        // on top, because the banks arrive after the transactions.
        Field banks = WalletFragment.class.getDeclaredField("bankList");
        banks.setAccessible(true);
        waitFor(() -> {
            try {
                return !((List<?>) banks.get(top(main))).isEmpty();
            } catch (IllegalAccessException e) {
                // setAccessible(true) was called above, so this exception fails the test rather
                // than being expected.
                throw new AssertionError(e);
            }
        });
        click(wallet.findViewById(R.id.btn));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsTheBalanceAndTransactionsOrTheEmptyState() throws Exception {
        openWallet();
        // The trailing space is part of the screen's balance format.
        assertEquals("200,000 ريال ", text(wallet, R.id.txtMoney));
        assertEquals("پرداخت درخواست نظافت -100,000 ريال", transaction(0));
        assertEquals("شارژ کیف پول 300,000 ريال", transaction(1));
        assertEquals(View.GONE, wallet.findViewById(R.id.empty_view_layer).getVisibility());

        // Emptying this user's transactions on the server only shows once openWallet reloads the
        // screen.
        server.state.user("09120000000").add("transactions", new JsonArray());
        openWallet();
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.empty_view_layer).getVisibility());
        assertEquals(main.getString(R.string.chargeEmpty), text(wallet, R.id.empty_view_title1));
    }

    @Test
    public void chargeOpensTheGatewayAndOnlyASettledChargeCounts() throws Exception {
        openWallet();
        Dialog dialog = openPaymentDialog();
        click(inDialog("بانک ملت"));
        ((EditText) dialog.findViewById(R.id.edtPrice)).setText("50000");
        click(dialog.findViewById(R.id.btnSubmitPayment));
        // A valid bank and amount close the dialog; the gateway is opened outside the app.
        waitFor(() -> !dialog.isShowing());

        Intent gateway = lastStarted(main);
        assertEquals(Intent.ACTION_VIEW, gateway.getAction());
        JsonObject charge = server.state.charges.get(0);
        // The gateway URL is the server's base plus "gateway/" and the charge id, for example base
        // + "gateway/1" for id 1.
        assertEquals(server.state.base + "gateway/" + charge.get("id").getAsInt(), gateway.getDataString());
        assertEquals("mellat", charge.get("bank").getAsString());
        assertFalse(charge.get("paid").getAsBoolean());
        openWallet();
        // An unpaid charge leaves the balance at 200,000.
        assertEquals("200,000 ريال ", text(wallet, R.id.txtMoney));

        assertTrue(server.settleCharge(charge.get("id").getAsInt()));
        openWallet();
        // Once settled, the balance becomes 200,000 + 50,000 = 250,000, and the new charge is
        // listed first.
        assertEquals("250,000 ريال ", text(wallet, R.id.txtMoney));
        assertEquals("شارژ کیف پول 50,000 ريال", transaction(0));
    }

    @Test
    public void chargeWithoutBankOrAmountIsRefused() throws Exception {
        openWallet();
        Dialog dialog = openPaymentDialog();
        // Submitting with nothing chosen names the missing bank first; the amount is checked only
        // after a bank is picked.
        click(dialog.findViewById(R.id.btnSubmitPayment));
        assertEquals(main.getString(R.string.selectBank), ShadowToast.getTextOfLatestToast());

        click(inDialog("بانک سامان"));
        click(dialog.findViewById(R.id.btnSubmitPayment));
        assertEquals(main.getString(R.string.setPrice), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Neither refused attempt recorded a charge on the server.
        assertTrue(server.state.charges.isEmpty());
    }
}
