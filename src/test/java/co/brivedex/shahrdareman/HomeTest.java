/*
 * Robolectric tests of HomeFragment on the main screen, which openMain leaves with the four seeded
 * root categories loaded. The tests check the category names and the two slides. They also check
 * that a category with children opens SubCategoryFragment and one without opens ServiceFragment,
 * that pull-to-refresh picks up a category added to the seed, and that a reply arriving after the
 * activity is destroyed raises no RxJava error. The last two cover the double-back exit. pressBack
 * sends a full down and up pair, then idles the main looper so the back handling and its snackbar
 * finish before the next assertion.
 */
package co.brivedex.shahrdareman;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import co.brivedex.shahrdareman.features.fragments.home.HomeFragment;
import co.brivedex.shahrdareman.features.fragments.service.ServiceFragment;
import co.brivedex.shahrdareman.features.fragments.subCategory.SubCategoryFragment;

import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Home: the root categories and the slides; a tap opens a level deeper; refresh; back twice. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest extends MainScreens {

    @Test
    public void homeShowsCategoriesAndSlides() throws Exception {
        openMain();
        View home = top(main).getView();

        assertEquals("نظافت و شستشو", text(row(home, R.id.rvCategory, 0), R.id.txtTitle));
        assertEquals("اسباب‌کشی", text(row(home, R.id.rvCategory, 3), R.id.txtTitle));
        ViewPager slides = (ViewPager) ((android.view.ViewGroup) home.findViewById(R.id.slider)).getChildAt(0);
        // The slides load apart from the categories, so their count is awaited rather than read
        // once.
        waitFor(() -> slides.getAdapter().getCount() == 2);
    }

    @Test
    public void categoryWithChildrenOpensSubcategoriesAndOneWithoutOpensServices() throws Exception {
        openMain();

        // Row 1 has child categories; row 2, clicked after the back, has none and so opens the
        // services list.
        click(row(top(main).getView(), R.id.rvCategory, 1));
        SubCategoryFragment sub = waitTop(SubCategoryFragment.class);
        assertEquals("تاسیسات", text(sub.getView(), R.id.txtTitle));
        // rows(int) gives -1 until the top fragment's list has an adapter, so the wait covers both
        // the load and the switch of screen.
        waitFor(() -> rows(R.id.rvSubCategory) == 3);
        assertEquals("لوله‌کشی", text(row(sub.getView(), R.id.rvSubCategory, 0), R.id.txtTitle));

        main.onBackPressed();
        click(row(waitTop(HomeFragment.class).getView(), R.id.rvCategory, 2));
        waitTop(ServiceFragment.class);
        waitFor(() -> rows(R.id.rvServices) == 1);
        // The toolbar title joins the productCategory string with the clicked category's name.
        assertEquals(main.getString(R.string.productCategory) + " باغبانی", toolbarTitle());
    }

    @Test
    public void pullToRefreshReloadsCategories() throws Exception {
        openMain();
        // The seed is changed while holding the lock on server.state, so anything that reads it
        // under the same lock sees the list either before or after the add.
        synchronized (server.state) {
            JsonObject added = new JsonObject();
            added.addProperty("id", 5);
            // parent_id 0 makes the new entry a root category, so it appears as the fifth row on
            // Home.
            added.addProperty("parent_id", 0);
            added.addProperty("title", "خودرو");
            server.state.seed.getAsJsonArray("categories").add(added);
        }

        pull(top(main).getView().findViewById(R.id.swipeRefreshLayout));

        waitFor(() -> rows(R.id.rvCategory) == 5);
        assertEquals("خودرو", text(row(top(main).getView(), R.id.rvCategory, 4), R.id.txtTitle));
    }

    @Test
    public void repliesAfterTheScreenIsClosedReachNoView() throws Exception {
        openMain();
        List<Throwable> crashes = new ArrayList<>();
        // Errors that RxJava cannot deliver are collected here instead of reaching the default
        // handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
        // Holding the state's lock while the refresh starts and the activity is destroyed means
        // the reply can only come once the screen is gone.
        synchronized (server.state) {
            pull(top(main).getView().findViewById(R.id.swipeRefreshLayout));
            screen.pause().stop().destroy();
        }

        // The sleep gives the reply time to arrive; the idle then runs whatever it posted to the
        // main thread.
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        // The handler is reset before the assertion, so a failure does not leave it set for later
        // tests.
        RxJavaPlugins.reset();
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    @Test
    public void backTwiceWithinTheIntervalClosesTheApp() throws Exception {
        openMain();

        pressBack();
        assertEquals(main.getString(R.string.double_backpres), snackbar(main));
        // 3600 ms passes the back interval, so the next back only shows the snackbar again instead
        // of closing.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3600));
        pressBack();
        assertFalse(main.isFinishing());

        pressBack();
        // This third back comes within the interval of the second, so the activity finishes.
        assertTrue(main.isFinishing());
    }

    @Test
    public void backTwiceStillClosesTheAppAfterComingBackFromACategory() throws Exception {
        openMain();
        click(row(top(main).getView(), R.id.rvCategory, 0));
        waitTop(SubCategoryFragment.class);
        pressBack();
        waitTop(HomeFragment.class);

        pressBack();
        // The back that popped the subcategory must not spoil the pair: two backs at Home still
        // finish the activity.
        pressBack();
        assertTrue(main.isFinishing());
    }

    private void pressBack() {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(getMainLooper()).idle();
    }
}
