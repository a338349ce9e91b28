package co.brivedex.shahrdareman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import co.brivedex.shahrdareman.features.activities.mainActivity.MainActivity;
import co.brivedex.shahrdareman.features.activities.splashScreen.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: the splash routes by the session the server recognises. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashScreenTest extends StandIn {

    @Test
    public void withoutSessionTheLoginFormShows() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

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
}
