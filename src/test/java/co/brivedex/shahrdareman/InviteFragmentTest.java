/*
 * Opens the invite screen from the profile page and steps the main looper 150 ms at a time,
 * recording the code field until it reads ALI1370. Seeing the partial "ALI" along the way shows
 * that the code is typed out gradually. Share must then start a chooser that wraps an ACTION_SEND
 * whose text ends with the code.
 */
package co.brivedex.shahrdareman;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import co.brivedex.shahrdareman.features.activities.mainActivity.MainActivity;
import co.brivedex.shahrdareman.features.fragments.share.InviteFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Invite: the code from application/invite/friends types itself out; Share sends it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteFragmentTest extends ProfileScreensBase {

    @Test
    public void theCodeTypesItselfOutAndShareSendsIt() throws Exception {
        MainActivity main = openProfile();
        View invite = openFromProfile(main, R.id.txtSuggest, InviteFragment.class).requireView();
        List<String> shown = new ArrayList<>();
        waitFor(() -> {
            // Each poll moves the looper clock forward so the typing advances, and every text seen
            // is kept.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(150));
            shown.add(text(invite, R.id.edtCode));
            return shown.get(shown.size() - 1).equals("ALI1370");
        });
        // The partial value proves the code appeared step by step, not all at once.
        assertTrue(shown.contains("ALI"));

        click(invite.findViewById(R.id.txtShare));
        Intent chooser = lastStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("با کد معرف من در شهردار من ثبت‌نام کنید و هدیه بگیرید.\n کد معرف : ALI1370",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
