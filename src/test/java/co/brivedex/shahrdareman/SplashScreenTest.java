/*
 * Checks how the splash routes at start against the local backend. With no stored session it shows
 * the login form and starts nothing. With a session saved by signIn it starts MainActivity. A back
 * press before the version check answers means nothing is started, even after the reply arrives
 * and the looper runs on.
 */
package co.brivedex.shahrdareman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;

import co.brivedex.shahrdareman.features.activities.mainActivity.MainActivity;
import co.brivedex.shahrdareman.features.activities.splashScreen.SplashScreen;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The start: the splash routes by the session the server recognises. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashScreenTest extends StandIn {

    @Test
    public void withoutSessionTheLoginFormShows() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

        // The form's layout becoming visible shows that the splash chose the login path.
        waitFor(() -> splash.findViewById(R.id.layout).getVisibility() == View.VISIBLE);
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void withStoredSessionTheMainScreenOpens() throws Exception {
        signIn();

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backBeforeRoutingOpensNothing() throws Exception {
        signIn();
        ActivityController<SplashScreen> controller;
        synchronized (server.state) { // the stand-in answers the version check after this block
            controller = Robolectric.buildActivity(SplashScreen.class).setup();
            // Back is pressed and the activity destroyed while the server is still held, so the
            // reply can only arrive after teardown.
            controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            controller.pause().stop().destroy();
        }
        SplashScreen splash = controller.get();
        Thread.sleep(1000); // time for the version check's reply
        // Seven seconds of looper time let any delayed step the splash posted run out; no start
        // may follow.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(7));

        assertNull(shadowOf(splash).peekNextStartedActivity());
    }
}
