/*
 * Builds the app's own dependency graph, AppComponentImpl with an ApplicationModule, and calls the
 * ApiInterface made from its Retrofit directly against the local backend. The first test follows
 * sign-in by code: send the code, see the version check report no login, verify with the code the
 * server issued, save the returned token in the preferences, and see the check now report a login.
 * The second test checks that a wrong code is refused with the server's user message.
 */
package co.brivedex.shahrdareman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Injection.ApiInterfaceFactory;
import co.brivedex.shahrdareman.Injection.ApiModule;
import co.brivedex.shahrdareman.Injection.AppComponent;
import co.brivedex.shahrdareman.Injection.AppComponentImpl;
import co.brivedex.shahrdareman.Injection.ApplicationModule;
import co.brivedex.shahrdareman.data.login.LoginResponse;
import co.brivedex.shahrdareman.model.LoginData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The data layer as the app builds it, against the stand-in: sign in by code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignInApiTest extends StandIn {
    private static final String MOBILE = "09351234567";
    private AppComponent component;
    private ApiInterface api;

    @Before
    public void buildGraph() {
        component = AppComponentImpl.builder()
                .setAppModule(new ApplicationModule(RuntimeEnvironment.getApplication())).build();
        // The Retrofit is passed to the factory as a method reference on the component, and get()
        // builds the interface.
        api = ApiInterfaceFactory.create(new ApiModule(), component::getRetrofit).get();
    }

    @Test
    public void codeLogsInAndStartRecognisesTheSession() {
        assertEquals(1, api.sendOtp(MOBILE).blockingFirst().getSuccess());
        assertEquals(0, api.checkVersionAuthorization().blockingFirst().getResults().getUser_login());

        LoginResponse login = api.verifyOtpCode(MOBILE, server.codeFor(MOBILE), "push", "Android").blockingFirst();
        assertEquals(1, login.getSuccess());
        assertNotNull(login.getResults().getToken());
        LoginData session = new LoginData();
        session.setPhoneNumber(MOBILE);
        session.setToken(login.getResults().getToken());
        // The session is saved through the component's preferences, and the next version check
        // then reports user_login 1 instead of 0.
        component.getPreferences().save(session);

        assertEquals(1, api.checkVersionAuthorization().blockingFirst().getResults().getUser_login());
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() {
        api.sendOtp(MOBILE).blockingFirst();
        // Picks a code that surely differs from the issued one: 11111 if the issued code is 00000,
        // otherwise 00000.
        String wrong = server.codeFor(MOBILE).equals("00000") ? "11111" : "00000";

        LoginResponse login = api.verifyOtpCode(MOBILE, wrong, "push", "Android").blockingFirst();

        assertEquals(0, login.getSuccess());
        assertEquals("کد تایید اشتباه است", login.getUser_message());
    }
}
