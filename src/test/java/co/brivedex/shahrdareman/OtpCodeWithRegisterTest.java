/*
 * Drives the sign-up form that follows code verification, against the test server. Each test
 * starts from signInANewUserAndOpenSignUp, which requests and verifies a code through the real API
 * client, saves the returned token as the session, and only then launches OtpCodeWithRegister with
 * the phone number. The tests fill the form by typing and by pick, then check both the next screen
 * and what server.state recorded for MOBILE. The last test keeps the reply in flight while the
 * screen is destroyed, and shows that the late reply and the bus events are dropped.
 */
package co.brivedex.shahrdareman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Injection.ApiInterfaceFactory;
import co.brivedex.shahrdareman.Injection.ApiModule;
import co.brivedex.shahrdareman.Injection.AppComponent;
import co.brivedex.shahrdareman.Injection.AppComponentImpl;
import co.brivedex.shahrdareman.Injection.ApplicationModule;
import co.brivedex.shahrdareman.features.activities.BaseActivity.web.WebActivity;
import co.brivedex.shahrdareman.features.activities.mainActivity.MainActivity;
import co.brivedex.shahrdareman.features.activities.otpProcess.OtpCodeWithRegister.OtpCodeWithRegister;
import co.brivedex.shahrdareman.model.LoginData;

import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

/** Sign-up of a new user who has just verified a code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OtpCodeWithRegisterTest extends StandIn {
    /**
     * The key both server.codeFor and server.state.user are looked up by, so every request and
     * check here refers to the same user.
     */
    private static final String MOBILE = "09351234567";
    /**
     * Kept beyond setup so a test can drive the rest of the lifecycle, as the last test does with
     * pause, stop and destroy.
     */
    private ActivityController<OtpCodeWithRegister> controller;
    private OtpCodeWithRegister register;

    @Before
    public void signInANewUserAndOpenSignUp() {
        // A fresh component over the Robolectric application supplies the Retrofit instance for
        // the API client and the preferences the session is saved to.
        AppComponent component = AppComponentImpl.builder()
                .setAppModule(new ApplicationModule(RuntimeEnvironment.getApplication())).build();
        ApiInterface api = ApiInterfaceFactory.create(new ApiModule(), component::getRetrofit).get();
        // blockingFirst waits on the test thread for the first reply, so the code exists on the
        // server before verifyOtpCode asks for it.
        api.sendOtp(MOBILE).blockingFirst();
        LoginData session = new LoginData();
        session.setPhoneNumber(MOBILE);
        // The code comes from server.codeFor rather than a fixed value, and only the token from
        // the verify reply's results is kept in the session.
        session.setToken(api.verifyOtpCode(MOBILE, server.codeFor(MOBILE), "push", "Android").blockingFirst().getResults().getToken());
        // The session is saved before buildActivity, because setup runs create through resume at
        // once.
        component.getPreferences().save(session);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtpCodeWithRegister.class).putExtra("PhoneNumberTag", MOBILE);
        // setup takes the activity through create, start and resume, so its first loads are
        // already under way when this method returns.
        controller = Robolectric.buildActivity(OtpCodeWithRegister.class, intent).setup();
        register = controller.get();
    }

    /** Opens the field's picker sheet, searches it and taps the only row left, which must be the title. */
    private void pick(int field, String query, String title) throws Exception {
        // Each wait below covers one asynchronous step: the sheet fragment attaching, its list
        // filling, the filter narrowing it, and the dismissal after the tap.
        register.findViewById(field).performClick();
        waitFor(() -> sheet() != null && sheet().getView() != null);
        RecyclerView list = sheet().getView().findViewById(R.id.recycler);
        waitFor(() -> rows(list) > 0);
        ((SearchView) sheet().getView().findViewById(R.id.searchView)).setQuery(query, false);
        // Requiring one laid-out child as well as one row means getChildAt(0) is the bound view of
        // the single match, not null or a row from before filtering.
        waitFor(() -> rows(list) == 1 && list.getChildCount() == 1);
        assertEquals(title, ((TextView) list.getChildAt(0)).getText().toString());
        list.getChildAt(0).performClick();
        // The pick is done only once the sheet has gone and the field shows the title; returning
        // earlier would let the next pick find this sheet still open.
        waitFor(() -> sheet() == null && title.equals(text(register, field)));
    }

    /**
     * Returns the first dialog fragment that is not being removed, or null, so a sheet that is
     * mid-dismissal already counts as closed.
     */
    private DialogFragment sheet() {
        for (Fragment f : register.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment && !f.isRemoving()) return (DialogFragment) f;
        return null;
    }

    @Test
    public void theProfileIsSentAndTheMainScreenOpens() throws Exception {
        ((EditText) register.findViewById(R.id.nameFamilyText)).setText("سارا محمدی");
        // The same query serves both province and city because both rows carry the same title.
        pick(R.id.txtLoginState, "اصف", "اصفهان");
        pick(R.id.txtLoginCity, "اصف", "اصفهان");
        pick(R.id.txtLoginZone, "مرکز", "مرکز شهر");
        pick(R.id.txtLoginUserGroup, "دانش", "دانشجو");
        ((EditText) register.findViewById(R.id.regentCodeText)).setText("SH100");
        ((CheckBox) register.findViewById(R.id.cbRolls)).setChecked(true);
        register.findViewById(R.id.submit).performClick();

        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with getNextStartedActivity.
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        // The single name field is stored as last_name, and the picks arrive as ids: province 2,
        // city 3, and user group 15 as a one-element array, which toString renders as "[15]".
        JsonObject user = server.state.user(MOBILE);
        assertEquals("سارا محمدی", user.get("last_name").getAsString());
        assertEquals(2, user.get("province_id").getAsInt());
        assertEquals(3, user.get("city_id").getAsInt());
        assertEquals("SH100", user.get("reagent_code").getAsString());
        assertEquals("[15]", user.get("user_groups").toString());
    }

    @Test
    public void theRulesLinkOpensTheRulesPage() throws Exception {
        // The checkbox label is a Spanned whose first ClickableSpan must cover exactly the
        // this_link string; calling onClick directly stands for a tap on that part of the label.
        Spanned rules = (Spanned) ((CheckBox) register.findViewById(R.id.cbRolls)).getText();
        ClickableSpan link = rules.getSpans(0, rules.length(), ClickableSpan.class)[0];
        assertEquals(register.getString(R.string.this_link), rules.subSequence(rules.getSpanStart(link), rules.getSpanEnd(link)).toString());
        link.onClick(register.findViewById(R.id.cbRolls));

        Intent page = shadowOf(register).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The started intent is replayed into a real WebActivity, whose content is set through
        // loadDataWithBaseURL, so the wait polls the WebView shadow until that call has been made.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        ShadowWebView shadow = shadowOf((android.webkit.WebView) web.findViewById(R.id.webview));
        waitFor(() -> shadow.getLastLoadDataWithBaseURL() != null);
        assertTrue(shadow.getLastLoadDataWithBaseURL().data.contains("قوانین و مقررات"));
    }

    @Test
    public void aMissingNameOrUncheckedRulesShowsItsMessage() throws Exception {
        // An empty form fails on the name first; only once a name is given is the rules checkbox
        // checked, so the two messages come in this order.
        register.findViewById(R.id.submit).performClick();
        waitFor(() -> snackbar(register) != null);
        assertEquals(register.getString(R.string.nameFamilyError), snackbar(register));

        ((EditText) register.findViewById(R.id.nameFamilyText)).setText("سارا محمدی");
        register.findViewById(R.id.submit).performClick();
        waitFor(() -> register.getString(R.string.checkRollsError).equals(snackbar(register)));
        // No started activity and a last_name still empty on the server show that neither failed
        // submit sent the profile.
        assertNull(shadowOf(register).peekNextStartedActivity());
        assertEquals("", server.state.user(MOBILE).get("last_name").getAsString());
    }

    @Test
    public void closingTheScreenDropsItsReplyAndItsPickerEvents() throws Exception {
        ((EditText) register.findViewById(R.id.nameFamilyText)).setText("سارا محمدی");
        ((CheckBox) register.findViewById(R.id.cbRolls)).setChecked(true);
        register.findViewById(R.id.submit).performClick();
        while (true) // until the stand-in has stored the name, with the main looper held
            synchronized (server.state) {
                // The read is synchronized on server.state, and the loop ends as soon as the name
                // is non-empty, which proves the request arrived before the screen closes.
                if (!server.state.user(MOBILE).get("last_name").getAsString().isEmpty()) break;
            }

        // The screen is destroyed while its reply is still pending.
        controller.pause().stop().destroy();
        List<Throwable> errors = new ArrayList<>();
        // Any error that reaches RxJavaPlugins from here on, such as one that can no longer be
        // delivered to a disposed subscriber, is collected instead of thrown, so the test can
        // assert that there was none.
        RxJavaPlugins.setErrorHandler(errors::add);
        Thread.sleep(500); // time for the reply
        // Idling runs whatever the reply posted to the main thread after destroy, and reset
        // restores the default handler for later tests.
        shadowOf(register.getMainLooper()).idle();
        RxJavaPlugins.reset();

        // The empty list shows that no error escaped, and the empty activity queue shows that the
        // late reply did not open the main screen.
        assertEquals("[]", errors.toString());
        assertNull(shadowOf(register).peekNextStartedActivity());
        // A bus subject with no observers shows that the screen's picker subscriptions were
        // disposed together with it.
        assertFalse(((Subject<Object>) App.getRxBus().toObservable()).hasObservers());
    }
}
