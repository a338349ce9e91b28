/*
 * Starts the splash screen with the server reporting version 2 and checks the update sheet it
 * shows. The sheet cannot be dismissed, and cancel closes the app only when the update is
 * mandatory. A market link opens the market once storage permission is granted, and a direct link
 * is downloaded into app-specific storage and handed to the installer. launch sets the server's
 * update, grants the storage permission and builds the splash, then returns the sheet found among
 * its fragments. The splash field keeps the launched activity for sheet() and for the checks that
 * follow.
 */
package co.brivedex.shahrdareman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;

import co.brivedex.shahrdareman.Sheets.NeedUpdateSheet;
import co.brivedex.shahrdareman.features.activities.splashScreen.SplashScreen;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The update prompt: the stand-in's last version is above the app's versionCode (1). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NeedUpdateSheetTest extends StandIn {
    /**
     * launch overwrites this field, so sheet() and every check refer to the most recently launched
     * splash.
     */
    private SplashScreen splash;

    /**
     * mandatory is passed as 1 or 0, and either link may be empty. The permission is granted up
     * front so that update does not stop at a prompt unless a test revokes it. The wait needs the
     * sheet's view as well as the fragment, because callers look up buttons in that view.
     */
    private NeedUpdateSheet launch(int mandatory, String marketLink, String directLink) throws Exception {
        server.setUpdate(2, mandatory, marketLink, directLink);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        waitFor(() -> sheet() != null && sheet().getView() != null);
        return sheet();
    }

    /**
     * Returns null until the splash's fragment manager holds a NeedUpdateSheet, which is the
     * condition launch waits on.
     */
    private NeedUpdateSheet sheet() {
        for (Fragment f : splash.getSupportFragmentManager().getFragments())
            if (f instanceof NeedUpdateSheet) return (NeedUpdateSheet) f;
        return null;
    }

    @Test
    public void theSheetShowsAndCannotBeDismissed() throws Exception {
        NeedUpdateSheet sheet = launch(1, "", "");

        // Back goes to the dialog itself, then seven seconds of main-looper time run so that
        // delayed posts have fired. After that, nothing may have started and the layout must still
        // be hidden.
        sheet.getDialog().onBackPressed();
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(7));

        assertTrue(sheet.getDialog().isShowing());
        assertFalse(sheet.isCancelable());
        assertTrue(splash.findViewById(R.id.layout).getVisibility() != View.VISIBLE);
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void cancelClosesTheAppWhenMandatoryElseRoutingGoesOn() throws Exception {
        // With mandatory 1, cancel finishes the splash. The second launch builds a fresh splash in
        // the same test with mandatory 0, and there cancel reveals the layout while the activity
        // stays alive.
        launch(1, "", "").getView().findViewById(R.id.cancel).performClick();
        waitFor(() -> splash.isFinishing());

        launch(0, "", "").getView().findViewById(R.id.cancel).performClick();
        waitFor(() -> splash.findViewById(R.id.layout).getVisibility() == View.VISIBLE);
        assertFalse(splash.isFinishing());
    }

    /** The user's answer in the system's permission prompt. */
    private void answerPermission(int result) {
        // The permission request shows up as a started activity. Replying RESULT_OK with an extra
        // holding one result per requested permission plays the system prompt's answer, and the
        // idle lets the activity handle it.
        Intent prompt = shadowOf(splash).getNextStartedActivity();
        shadowOf(splash).receiveResult(prompt, Activity.RESULT_OK,
                new Intent(prompt).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
        shadowOf(splash.getMainLooper()).idle();
    }

    @Test
    public void updateWithAMarketLinkOpensTheMarket() throws Exception {
        View update = launch(1, "bazaar://details?id=co.brivedex.shahrdareman", "").getView().findViewById(R.id.update);
        // Without the storage permission: a denial the system no longer prompts for ends there,
        // the next tap asks again and a grant opens the market.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // The first tap asks for the permission. After the denial, the last request is still the
        // same object, so the denial itself made no new request.
        update.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        answerPermission(PackageManager.PERMISSION_DENIED);
        assertSame(asked, shadowOf(splash).getLastRequestedPermission());
        // The second tap asks again. The permission is granted in the shadow application before
        // the answer, so code that checks the permission afterwards sees it held.
        update.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        answerPermission(PackageManager.PERMISSION_GRANTED);

        // The market intent must be a view intent for the exact link, limited to the market's
        // package.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent market = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("bazaar://details?id=co.brivedex.shahrdareman", market.getDataString());
        assertEquals("com.farsitel.bazaar", market.getPackage());
    }

    @Test
    public void updateWithoutAMarketLinkDownloadsTheDirectLink() throws Exception {
        // The direct link points at the download path under the server's base address.
        launch(1, "", server.state.base + "download/shahrdareman.apk").getView().findViewById(R.id.update).performClick();

        // The progress dialog is showing right after the tap, before any download result arrives.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent install = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        // The install intent carries a content URI under the app's provider. The file is 4096
        // bytes in the app-specific external files directory, and nothing is written under shared
        // external storage.
        assertEquals("content://co.brivedex.shahrdareman.provider/download/DownloadAPK.apk", install.getDataString());
        assertEquals(4096, new File(splash.getExternalFilesDir(null), "download/DownloadAPK.apk").length());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "download/DownloadAPK.apk").exists());
        // The progress dialog closes only after the install intent has started.
        waitFor(() -> !progress.isShowing());
    }
}
