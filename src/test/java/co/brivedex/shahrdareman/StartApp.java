/*
 * Finds the launcher activity through the package manager's launch intent, starts it with
 * Robolectric and waits until it shows its own layout or starts another activity. It then prints
 * every visible text and draws the whole window into a PNG file. The qualifiers fix the screen at
 * 360 by 640 dp, so each run produces an image of the same size.
 */
package co.brivedex.shahrdareman;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's host (README: mvn -q test -Dtest=StartApp): runs the manifest's launcher
 * activity under Robolectric with the backend stand-in running, lets the splash route, prints the
 * texts on screen and writes target/screens/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends StandIn {

    @Test
    public void start() throws Exception {
        // The launch intent comes from the manifest's launcher entry, so this test needs the
        // package to declare one.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start, resume and visible, so its views
        // exist before the wait below.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Either outcome ends the wait: the activity shows its own layout, or it has already
        // routed on by starting another activity.
        waitFor(() -> activity.findViewById(R.id.layout).getVisibility() == View.VISIBLE
                || shadowOf(activity).peekNextStartedActivity() != null);
        Thread.sleep(1000);
        waitFor(() -> true);

        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // At xhdpi (2 px per dp), a 360 by 640 dp screen gives a bitmap of about 720 by 1280
        // pixels, sized from the decor view's laid-out width and height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Transparent parts of the window come out white in the PNG instead of see-through.
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        // The buildDirectory system property picks the output folder, falling back to "target"
        // relative to the working directory.
        File file = new File(System.getProperty("buildDirectory", "target"), "screens/start.png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Android ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }

    /**
     * Walks the view tree depth-first and prints texts in drawing order.
     */
    private static void printTexts(View view) {
        // isShown() is false if this view or any ancestor is not visible, so whole hidden subtrees
        // are skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint instead; for example, an empty EditText with a hint
            // prints the hint.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) System.out.println("[" + shown + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
