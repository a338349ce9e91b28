/*
 * Checks ProfileFragment as openProfile opens it from MainActivity's toolbar. It reads the user
 * both from the screen and from the cached user data in AppConfig, then drives each entry: the
 * pushed fragments, the address and web screens, sign out and the dialer. Activities that an entry
 * starts are only checked as intents through lastStarted, never launched.
 */
package co.brivedex.shahrdareman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import co.brivedex.shahrdareman.data.preferences.AppConfig;
import co.brivedex.shahrdareman.features.activities.BaseActivity.web.WebActivity;
import co.brivedex.shahrdareman.features.activities.address.manage.ManageAddressActivity;
import co.brivedex.shahrdareman.features.activities.mainActivity.MainActivity;
import co.brivedex.shahrdareman.features.activities.splashScreen.SplashScreen;
import co.brivedex.shahrdareman.features.fragments.home.HomeFragment;
import co.brivedex.shahrdareman.features.fragments.message.MessageFragment;
import co.brivedex.shahrdareman.features.fragments.order.orderList.OrderListFragment;
import co.brivedex.shahrdareman.features.fragments.profile.ProfileFragment;
import co.brivedex.shahrdareman.features.fragments.share.InviteFragment;
import co.brivedex.shahrdareman.features.fragments.wallet.WalletFragment;

import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The profile page from the main toolbar: the user, its entries, sign out and the support call. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileFragmentTest extends ProfileScreensBase {

    @Test
    public void showsTheUserOfApplicationIndexAndRefreshLoadsItAgain() throws Exception {
        MainActivity main = openProfile();
        // The shown name is the first and last name joined by a space.
        waitFor(() -> text(main, R.id.txtName).equals("علی رضایی"));
        assertEquals("09120000000", text(main, R.id.txtPhoneNumber));
        AppConfig config = new AppConfig(RuntimeEnvironment.getApplication());
        Bitmap served;
        // The avatar URL comes from the cached user data, and the served image is decoded here to
        // compare with what the ImageView shows.
        try (InputStream in = new URL(config.getUserData().getUser().getAvatar()).openStream()) {
            served = BitmapFactory.decodeStream(in);
        }
        ImageView avatar = main.findViewById(R.id.imgAvatar);
        // Matching one pixel of the decoded image shows that the view holds the served avatar
        // rather than some other drawable.
        waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getPixel(1, 1) == served.getPixel(1, 1));

        // With the cache cleared and the server's first name changed, onRefresh must fetch the
        // user again, and the check on AppConfig shows that the reply was cached too.
        config.setUserData(null);
        server.state.user("09120000000").addProperty("first_name", "مهدی");
        ((ProfileFragment) top(main)).onRefresh();

        waitFor(() -> text(main, R.id.txtName).equals("مهدی رضایی"));
        assertEquals("مهدی", config.getUserData().getUser().getFirst_name());
    }

    @Test
    public void entriesOpenTheirScreensAndBackCloses() throws Exception {
        MainActivity main = openProfile();
        // Each entry id is paired by index with the fragment it pushes, and going back must return
        // to the profile page each time.
        Class<?>[] pushed = {OrderListFragment.class, MessageFragment.class, WalletFragment.class, InviteFragment.class};
        int[] entries = {R.id.txtOrders, R.id.txtMessage, R.id.txtWallet, R.id.txtSuggest};
        for (int k = 0; k < entries.length; k++) {
            openFromProfile(main, entries[k], pushed[k]);
            main.onBackPressed();
            waitFor(() -> top(main) instanceof ProfileFragment);
        }

        click(main.findViewById(R.id.txtManageAddressList));
        assertEquals(ManageAddressActivity.class.getName(), lastStarted(main).getComponent().getClassName());

        int[] pages = {R.id.txtGuide, R.id.txtRolls, R.id.txtAbout, R.id.txtSupport};
        String[] keys = {"guide", "rolls", "about", "contact"};
        for (int k = 0; k < pages.length; k++) {
            click(main.findViewById(pages[k]));
            Intent web = lastStarted(main);
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            // WebActivity gets the entry's visible text under "int" and the page key under
            // "String".
            assertEquals(text(main, pages[k]), web.getStringExtra("int"));
            assertEquals(keys[k], web.getStringExtra("String"));
        }

        // The page's own back button returns to the home fragment.
        click(main.findViewById(R.id.imgBack));
        waitFor(() -> top(main) instanceof HomeFragment);
    }

    @Test
    public void signOutClearsTheSessionAndReturnsToTheLoginForm() throws Exception {
        MainActivity main = openProfile();
        click(main.findViewById(R.id.imgSignOut));

        assertEquals(SplashScreen.class.getName(), lastStarted(main).getComponent().getClassName());
        // Sign out removes the stored token and restarts at SplashScreen.
        assertNull(new AppConfig(RuntimeEnvironment.getApplication()).getToken());
    }

    @Test
    public void callSupportOpensTheDialer() throws Exception {
        MainActivity main = openProfile();
        click(main.findViewById(R.id.txtCall));

        Intent dial = lastStarted(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the supportNumber string as a tel: URI.
        assertEquals("tel:" + main.getString(R.string.supportNumber), dial.getDataString());
    }
}
