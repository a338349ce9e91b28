package co.brivedex.shahrdareman;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.Uri;

import backend.BackendServer;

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
        String url = RuntimeEnvironment.getApplication().getString(R.string.api_url);
        server = BackendServer.start(Uri.parse(url).getPort());
    }

    /**
     * The app's data sources keep the first ApiInterface they get in a static instance (one App per
     * process); each test has its own App, so they start empty.
     */
    @Before
    public void forgetSingletons() throws Exception {
        Path classes = Paths.get(System.getProperty("buildDirectory", "target"), "classes");
        try (Stream<Path> files = Files.walk(classes.resolve("co/brivedex/shahrdareman"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = classes.relativize(file).toString();
                if (!name.endsWith(".class") || name.contains("$")) continue;
                Class<?> type = Class.forName(name.replace(".class", "").replace(File.separatorChar, '.'));
                for (Field field : type.getDeclaredFields()) {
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
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (replies arrive from other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(getMainLooper()).idle();
    }
}
