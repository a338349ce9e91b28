/*
 * Robolectric tests of MainActivity opened through openMain. They check that the application/index
 * results are kept in AppConfig, and that the toolbar's menu, search and basket open the right
 * fragments. They also check that the toolbar's parts follow the top fragment as back pops the
 * stack. The broadcast test builds its own activity and counts log lines to see that a popup
 * request is taken only while the activity is resumed.
 */
package co.brivedex.shahrdareman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.brivedex.shahrdareman.data.home.AppMenuResponse;
import co.brivedex.shahrdareman.data.preferences.AppConfig;
import co.brivedex.shahrdareman.features.activities.mainActivity.MainActivity;
import co.brivedex.shahrdareman.features.fragments.home.HomeFragment;
import co.brivedex.shahrdareman.features.fragments.order.orderList.OrderListFragment;
import co.brivedex.shahrdareman.features.fragments.profile.ProfileFragment;
import co.brivedex.shahrdareman.features.fragments.search.SearchFragment;
import co.brivedex.shahrdareman.features.fragments.subCategory.SubCategoryFragment;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/** The main screen: what it keeps from application/index, its toolbar and back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest extends MainScreens {

    @Test
    public void mainKeepsTheIndexResultsAndShowsHome() throws Exception {
        openMain();
        AppConfig config = new AppConfig(RuntimeEnvironment.getApplication());
        // The index results are saved asynchronously, so the user data is awaited before it is
        // read.
        waitFor(() -> config.getUserData() != null);

        AppMenuResponse.Results data = config.getUserData();
        assertEquals("علی", data.getUser().getFirst_name());
        assertEquals("ریال", config.getCurrency());
        assertTrue(top(main) instanceof HomeFragment);
        assertEquals(main.getString(R.string.home), toolbarTitle());
    }

    @Test
    public void menuOpensProfileWithoutTheSearchBarAndGoesBackInBackMode() throws Exception {
        openMain();

        click(main.findViewById(R.id.toolbar_menu));
        waitTop(ProfileFragment.class);
        // On the profile screen the search bar is hidden, and it shows again once back returns to
        // Home.
        assertFalse(main.findViewById(R.id.toolbar_search).isShown());

        main.onBackPressed();
        waitTop(HomeFragment.class);
        assertTrue(main.findViewById(R.id.toolbar_search).isShown());
        click(main.findViewById(R.id.toolbar_basket));
        waitTop(OrderListFragment.class);
        // From the order list, the menu icon acts as back and returns to Home instead of opening
        // the profile.
        click(main.findViewById(R.id.toolbar_menu));
        waitTop(HomeFragment.class);
    }

    @Test
    public void searchOpensSearchWithoutToolbar() throws Exception {
        openMain();

        click(main.findViewById(R.id.toolbar_search));

        waitTop(SearchFragment.class);
        // Search hides the whole toolbar, not only its search bar.
        assertEquals(View.GONE, main.findViewById(R.id.toolbar).getVisibility());
    }

    @Test
    public void backPopsAndTheToolbarFollowsTheTopFragment() throws Exception {
        openMain();

        click(row(top(main).getView(), R.id.rvCategory, 0));
        waitTop(SubCategoryFragment.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.view113).getVisibility());
        // A subcategory shows view113 and hides the search layout; Home reverses both.
        assertEquals(View.GONE, main.findViewById(R.id.layout_search).getVisibility());

        main.onBackPressed();
        waitTop(HomeFragment.class);
        assertEquals(main.getString(R.string.home), toolbarTitle());
        assertEquals(View.GONE, main.findViewById(R.id.view113).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_search).getVisibility());
        main.onBackPressed();
        // With only Home on the stack, a single back leaves HomeFragment on top.
        assertTrue(top(main) instanceof HomeFragment);
    }

    @Test
    public void thePopupBroadcastIsTakenOnceAndOnlyWhileResumed() throws Exception {
        signIn();
        // LocalBroadcastManager keeps its instance in the private static mInstance, which is
        // cleared by reflection.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null); // one per process: a new one, without the screens of earlier tests
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The pause and resume check that the receiver is registered again after a resume, not
        // only at the first start.
        controller.pause().resume();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(controller.get());
        // sendBroadcastSync delivers on this thread before returning, so the log is complete by
        // the time it is counted.
        broadcasts.sendBroadcastSync(new Intent("MainBroadcast").putExtra("popupRequestId", "7"));
        controller.pause();
        // The same request is sent while paused, and it must not be taken.
        broadcasts.sendBroadcastSync(new Intent("MainBroadcast").putExtra("popupRequestId", "7"));

        // Each taken popup request logs a MainActivity line with "====="; exactly one such line
        // means the resumed delivery was taken and the paused one was not.
        assertEquals(1, ShadowLog.getLogsForTag("MainActivity").stream().filter(log -> log.msg.contains("=====")).count());
    }
}
