/*
 * Tests the splash screen when the backend is stopped, and the login form it shows for requesting
 * a code. loginForm and requestCode are static helpers: the first waits until the form is visible,
 * the second types a number, submits it and returns the next started activity. With the server
 * down, a stored session still leads to MainActivity with an onError snackbar, while no session
 * leaves the form up. The form enables submit only for a well-formed number and, on success,
 * starts OtpCode with that number in its title.
 */
package co.brivedex.shahrdareman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import co.brivedex.shahrdareman.features.activities.mainActivity.MainActivity;
import co.brivedex.shahrdareman.features.activities.otpProcess.OtpCode.OtpCode;
import co.brivedex.shahrdareman.features.activities.splashScreen.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start with the server down, and the login form on the splash: request a code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashScreenLoginTest extends StandIn {

    /** The splash with its login form shown. */
    static SplashScreen loginForm() throws Exception {
        // setup() takes the activity through create, start and resume; the wait ends when the
        // form's layout becomes visible.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        waitFor(() -> splash.findViewById(R.id.layout).getVisibility() == View.VISIBLE);
        return splash;
    }

    /** Types the number on the login form and submits; returns the screen that opens. */
    static Intent requestCode(SplashScreen splash, String mobile) throws Exception {
        ((EditText) splash.findViewById(R.id.phoneText)).setText(mobile);
        splash.findViewById(R.id.submit).performClick();
        // peek waits for a start without taking it off the queue; get then takes it, so a later
        // peek sees nothing.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void serverDownWithStoredSessionOpensTheMainScreen() throws Exception {
        // The session is stored before the server stops, so the splash has a token but gets no
        // reply.
        signIn();
        server.stop();

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The start of MainActivity and the onError snackbar both happen.
        assertEquals(splash.getString(R.string.onError), snackbar(splash));
    }

    @Test
    public void serverDownWithoutSessionShowsTheLoginForm() throws Exception {
        server.stop();

        SplashScreen splash = loginForm();

        assertEquals(splash.getString(R.string.onError), snackbar(splash));
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void submitIsEnabledOnlyForElevenDigitsStartingWith09() throws Exception {
        SplashScreen splash = loginForm();
        EditText phone = splash.findViewById(R.id.phoneText);
        View submit = splash.findViewById(R.id.submit);

        // Ten digits, then eleven digits starting with 08, are refused; only 09123456789 enables
        // submit.
        phone.setText("0912345678");
        assertFalse(submit.isEnabled());
        phone.setText("08123456789");
        assertFalse(submit.isEnabled());
        phone.setText("09123456789");
        assertTrue(submit.isEnabled());
    }

    @Test
    public void aCodeIsSentAndTheCodeScreenShowsTheNumber() throws Exception {
        Intent next = requestCode(loginForm(), "09351234567");

        assertEquals(OtpCode.class.getName(), next.getComponent().getClassName());
        assertNotNull(server.codeFor("09351234567"));
        OtpCode otp = Robolectric.buildActivity(OtpCode.class, next).setup().get();
        assertTrue(text(otp, R.id.otpTitle).contains("09351234567"));
    }

    @Test
    public void aRefusedNumberShowsTheServersMessage() throws Exception {
        SplashScreen splash = loginForm();
        ((EditText) splash.findViewById(R.id.phoneText)).setText("0912-345-67");
        // The text is eleven characters starting with 09, so submit is enabled; the server then
        // rejects the number, and its message is shown while no activity starts.
        splash.findViewById(R.id.submit).performClick();

        waitFor(() -> snackbar(splash) != null);
        assertEquals("شماره موبایل معتبر نیست", snackbar(splash));
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }
}
