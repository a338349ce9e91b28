package co.brivedex.shahrdareman;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.shahrdareman.data.preferences.AppConfig;
import co.brivedex.shahrdareman.features.activities.mainActivity.MainActivity;
import co.brivedex.shahrdareman.features.activities.rate.RateServiceActivity;
import co.brivedex.shahrdareman.features.fragments.profile.ProfileFragment;
import co.brivedex.shahrdareman.model.LoginData;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The profile area's tests: the seeded customer signed in, the main screen and its profile page. */
public abstract class ProfileScreensBase extends StandIn {

    protected void signIn() {
        LoginData session = new LoginData();
        session.setPhoneNumber("09120000000");
        session.setToken(server.signIn("09120000000"));
        new AppConfig(RuntimeEnvironment.getApplication()).save(session);
    }

    private final List<ActivityController<?>> launched = new ArrayList<>();

    /** A screen started and resumed; it is destroyed after the test, so nothing of it listens on the bus later. */
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        launched.add(screen);
        return screen.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : launched) screen.pause().stop().destroy();
    }

    /** The main screen, then its toolbar's left button: the profile page. */
    protected MainActivity openProfile() throws Exception {
        signIn();
        MainActivity main = launch(MainActivity.class, null);
        click(main.findViewById(R.id.toolbar_menu));
        waitFor(() -> top(main) instanceof ProfileFragment);
        return main;
    }

    /** A profile entry: clicks it and waits for the fragment it pushes. */
    protected <T> T openFromProfile(MainActivity main, int entry, Class<T> type) throws Exception {
        click(main.findViewById(entry));
        waitFor(() -> type.isInstance(top(main)));
        return type.cast(top(main));
    }

    /** The next screen the activity started, past the rate prompt the main screen opens for a done order. */
    protected static Intent started(Activity activity) {
        Intent intent;
        do intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && intent.getComponent() != null
                && intent.getComponent().getClassName().equals(RateServiceActivity.class.getName()));
        return intent;
    }

    protected static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Row k of a list, laid out. */
    protected static View row(RecyclerView list, int k) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(k).itemView;
    }

    protected static Fragment top(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** What a tap on the text in the latest dialog (a sheet) reaches, once the text is there. */
    protected static View inDialog(String text) throws Exception {
        View[] found = new View[1];
        waitFor(() -> (found[0] = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text)) != null);
        View view = found[0];
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        return view;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
            View found = find(((ViewGroup) view).getChildAt(k), text);
            if (found != null) return found;
        }
        return null;
    }

    protected static String snackbar(Activity activity) {
        TextView bar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return bar == null ? null : bar.getText().toString();
    }
}
