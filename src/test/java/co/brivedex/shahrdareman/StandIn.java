package co.brivedex.shahrdareman;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import co.brivedex.shahrdareman.data.preferences.AppConfig;
import co.brivedex.shahrdareman.features.activities.mainActivity.MainActivity;
import co.brivedex.shahrdareman.features.activities.rate.RateServiceActivity;
import co.brivedex.shahrdareman.model.LoginData;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the tests: the backend stand-in runs on the port of the app's api_url setting, fresh
 * from its seed for every test.
 */
public abstract class StandIn {
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        // The native graphics runtime looks its NIO classes up on first use; done here on the main
        // thread, so that a failed decode on an image loader's thread can't be that first use.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        // Only the port of the app's api_url is used; a URL without an explicit port gives -1
        // here.
        String url = RuntimeEnvironment.getApplication().getString(R.string.api_url);
        server = BackendServer.start(Uri.parse(url).getPort());
    }

    /**
     * The app's data sources keep the first ApiInterface they get in a static instance (one App per
     * process); each test has its own App, so they start empty.
     */
    @Before
    public void forgetSingletons() throws Exception {
        // Compiled app classes are read from disk under buildDirectory (default target)/classes;
        // Files.walk throws if that folder does not exist.
        Path classes = Paths.get(System.getProperty("buildDirectory", "target"), "classes");
        try (Stream<Path> files = Files.walk(classes.resolve("co/brivedex/shahrdareman"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = classes.relativize(file).toString();
                // Nested and anonymous classes ($ in the name) are skipped, so a singleton held in
                // one of them is not reset.
                if (!name.endsWith(".class") || name.contains("$")) continue;
                // A path such as co/brivedex/shahrdareman/X.class becomes the name
                // co.brivedex.shahrdareman.X; Class.forName also runs the static initialisers of
                // each class it loads.
                Class<?> type = Class.forName(name.replace(".class", "").replace(File.separatorChar, '.'));
                for (Field field : type.getDeclaredFields()) {
                    // Only a static, non-final field of the class's own type counts as a
                    // singleton; the one in App is left as it is.
                    if (Modifier.isStatic(field.getModifiers()) && field.getType() == type && type != App.class
                            && !Modifier.isFinal(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            }
        }
    }

    /**
     * ButterKnife turns clicks off after each click and on again through the main looper, whose
     * queue is dropped between tests.
     */
    @Before
    public void enableClicks() throws Exception {
        // The field is private to ButterKnife; if it is renamed, getDeclaredField throws
        // NoSuchFieldException and every test fails in setup.
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /**
     * Material shows one snackbar at a time, one manager per process: a snackbar of an earlier test
     * (its timeout went with that test's looper queue) would hold back the next test's snackbars.
     */
    @Before
    public void forgetSnackbars() throws Exception {
        // A private field of Material; if it is renamed, this throws NoSuchFieldException and
        // every test fails in setup.
        Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (replies arrive from other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds of wall time in all; past that the test fails instead of hanging.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            // idle() runs only what is queued at that moment; the sleep gives other threads time
            // to post their replies.
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more pass after the condition holds, so work queued along with the reply also runs
        // before the caller checks the screen.
        shadowOf(getMainLooper()).idle();
    }

    /** The seeded customer signed in: the session the login saves. */
    protected void signIn() {
        LoginData session = new LoginData();
        session.setPhoneNumber("09120000000");
        session.setToken(server.signIn("09120000000"));
        new AppConfig(RuntimeEnvironment.getApplication()).save(session);
    }

    /** A user click; the looper runs so that the next click is taken (ButterKnife debounces). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The text of the newest snackbar (an older one may still be on its way out). */
    protected static String snackbar(Activity activity) {
        shadowOf(getMainLooper()).idle();
        TextView text = newest(activity.getWindow().getDecorView(), null);
        return text == null ? null : text.getText().toString();
    }

    private static TextView newest(View view, TextView found) {
        // A match is returned without looking inside it; later matches overwrite found, so the
        // last one in tree order wins.
        if (view.getId() == R.id.snackbar_text) return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found = newest(((ViewGroup) view).getChildAt(i), found);
        return found;
    }

    protected static int rows(RecyclerView list) {
        // A list with no adapter yet counts as zero rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Row k of the list with this id under root (the list itself will do), laid out. */
    protected static View row(View root, int listId, int k) {
        RecyclerView list = root.findViewById(listId);
        shadowOf(getMainLooper()).idle();
        // measure(0, 0) is unspecified in both directions; the 1000 x 4000 px layout gives view
        // holders only to rows inside that box, and a row outside it ends in a
        // NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(k).itemView;
    }

    /** The fragment on top of the main screen's stack. */
    protected static Fragment top(MainActivity main) {
        // null when nothing is in R.id.container.
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * The screen the activity started last, past the rate prompt the main screen opens for a done
     * order; earlier ones are dropped.
     */
    protected static Intent lastStarted(Activity activity) {
        Intent intent;
        // getNextStartedActivity hands out the newest intent first; an intent with no component
        // ends the loop and is returned.
        do intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && intent.getComponent() != null
                && intent.getComponent().getClassName().equals(RateServiceActivity.class.getName()));
        // Older intents still queued are dropped, so a later call sees only screens started after
        // this one.
        shadowOf(activity).clearNextStartedActivities();
        return intent;
    }
}
