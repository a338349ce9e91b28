package co.brivedex.shahrdareman;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.brivedex.shahrdareman.features.activities.mainActivity.MainActivity;
import co.brivedex.shahrdareman.features.fragments.profile.ProfileFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The profile area's tests: the seeded customer signed in, the main screen and its profile page. */
public abstract class ProfileScreensBase extends StandIn {

    /**
     * Controllers of every screen a test launches, kept so each can be destroyed afterwards.
     */
    private final List<ActivityController<?>> launched = new ArrayList<>();

    /** A screen started and resumed; it is destroyed after the test, so nothing of it listens on the bus later. */
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        launched.add(screen);
        return screen.get();
    }

    @After
    public void closeScreens() {
        // Destroyed in launch order after each test.
        for (ActivityController<?> screen : launched) screen.pause().stop().destroy();
    }

    /** The main screen, then its toolbar's left button: the profile page. */
    protected MainActivity openProfile() throws Exception {
        // Signs in the seeded customer first, so the main screen opens signed in.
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

    /** What a tap on the text in the latest dialog (a sheet) reaches, once the text is there. */
    protected static View inDialog(String text) throws Exception {
        View[] found = new View[1];
        // Sheet rows load later, so the search is retried. The array lets the lambda hand out the
        // found view.
        waitFor(() -> (found[0] = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text)) != null);
        View view = found[0];
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        return view;
    }

    /**
     * Depth-first search for the first text view whose whole text equals the given text; null if
     * there is none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
            View found = find(((ViewGroup) view).getChildAt(k), text);
            if (found != null) return found;
        }
        return null;
    }
}
