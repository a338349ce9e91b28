/*
 * Tests the code screen opened from the login form's code request. A correct code for a known
 * number leads to the main screen and stores a token that lets a later splash skip login. A new
 * number goes to sign-up, and a wrong code shows the server's message and stores no token. The
 * last test runs the resend countdown on the main looper's clock and taps to request a new code.
 */
package co.brivedex.shahrdareman;

import static co.brivedex.shahrdareman.SplashScreenLoginTest.loginForm;
import static co.brivedex.shahrdareman.SplashScreenLoginTest.requestCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import co.brivedex.shahrdareman.data.preferences.AppConfig;
import co.brivedex.shahrdareman.features.activities.mainActivity.MainActivity;
import co.brivedex.shahrdareman.features.activities.otpProcess.OtpCode.OtpCode;
import co.brivedex.shahrdareman.features.activities.otpProcess.OtpCodeWithRegister.OtpCodeWithRegister;
import co.brivedex.shahrdareman.features.activities.splashScreen.SplashScreen;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The code screen: verify the code sent from the login form, and resend it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OtpCodeTest extends StandIn {

    /** Requests a code for the number on the login form, types the code given and submits. */
    private OtpCode verify(String mobile, String code) throws Exception {
        // requestCode, given the login form and the number, supplies the intent that starts
        // OtpCode. A null code means the one the server issued for that number is typed.
        OtpCode otp = Robolectric.buildActivity(OtpCode.class, requestCode(loginForm(), mobile)).setup().get();
        ((EditText) otp.findViewById(R.id.otpText)).setText(code == null ? server.codeFor(mobile) : code);
        otp.findViewById(R.id.submit).performClick();
        return otp;
    }

    /**
     * Waits for the screen to start an activity and returns that activity's class name.
     */
    private static String started(OtpCode otp) throws Exception {
        waitFor(() -> shadowOf(otp).peekNextStartedActivity() != null);
        return shadowOf(otp).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aKnownUserReachesTheMainScreenAndALaterStartSkipsTheLogin() throws Exception {
        assertEquals(MainActivity.class.getName(), started(verify("09120000000", null)));
        assertNotNull(new AppConfig(RuntimeEnvironment.getApplication()).getToken());

        // A fresh splash, with the token now stored, starts MainActivity directly.
        SplashScreen later = Robolectric.buildActivity(SplashScreen.class).setup().get();
        waitFor(() -> shadowOf(later).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewUserGoesToSignUp() throws Exception {
        assertEquals(OtpCodeWithRegister.class.getName(), started(verify("09351234567", null)));
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() throws Exception {
        // With the code 00000, no activity starts and no token is stored.
        OtpCode otp = verify("09351234567", "00000");

        waitFor(() -> snackbar(otp) != null);
        assertEquals("کد تایید اشتباه است", snackbar(otp));
        assertNull(shadowOf(otp).peekNextStartedActivity());
        assertNull(new AppConfig(RuntimeEnvironment.getApplication()).getToken());
    }

    @Test
    public void afterTheCountdownATapSendsANewCodeAndRestartsIt() throws Exception {
        // The screen is built directly from an intent carrying the phone number and the new-user
        // flag.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtpCode.class)
                .putExtra("PhoneNumberTag", "09351234567").putExtra("isNewUserTag", true);
        OtpCode otp = Robolectric.buildActivity(OtpCode.class, intent).setup().get();
        TextView timer = otp.findViewById(R.id.timer);
        // After 30 seconds the timer is disabled and shows 29 or 30 in the resendCode format,
        // which leaves room for a one-second tick either way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(timer.isEnabled());
        assertTrue(timer.getText().toString().matches(otp.getString(R.string.resendCode, "(29|30)")));

        // Another 31 seconds, 61 in all, takes the countdown past its end, and the timer becomes
        // enabled with the finish text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(timer.isEnabled());
        assertEquals(otp.getString(R.string.resendCodeFinish), timer.getText().toString());

        // The tap resends the code: the timer disables again and the server holds a code for the
        // number. One second later the text shows 58 or 59, so the countdown has restarted.
        timer.performClick();
        waitFor(() -> !timer.isEnabled());
        assertNotNull(server.codeFor("09351234567"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(timer.getText().toString().matches(otp.getString(R.string.resendCode, "(58|59)")));
    }
}
