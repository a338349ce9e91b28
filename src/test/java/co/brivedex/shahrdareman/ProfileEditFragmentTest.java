/*
 * Exercises ProfileEditFragment, opened from the profile page inside MainActivity. openEditor
 * waits for the seeded first name, so the form has finished loading before any check, and pick
 * taps a field and then the matching row of the sheet it opens. After a save, each value is
 * compared with what server.state holds for the customer, including the avatar fetched back from
 * its stored URL. Going back to the profile page must then show the new name.
 */
package co.brivedex.shahrdareman;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import co.brivedex.shahrdareman.features.activities.mainActivity.MainActivity;
import co.brivedex.shahrdareman.features.fragments.profile.ProfileFragment;
import co.brivedex.shahrdareman.features.fragments.profile.edit.ProfileEditFragment;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Edit profile: users/profile into the form, the sheets, the avatar, and users/update as multipart. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileEditFragmentTest extends ProfileScreensBase {

    /**
     * The host screen, set by each test before form is read from it.
     */
    private MainActivity main;
    /** The editor's own views (the profile page under it has an imgAvatar too). */
    private View form;

    private void openEditor() throws Exception {
        main = openProfile();
        form = openFromProfile(main, R.id.imgEdit, ProfileEditFragment.class).requireView();
        // The seeded first name showing means the profile reply has filled the form, so later
        // checks do not race it.
        waitFor(() -> text(form, R.id.edtFirstName).equals("علی"));
    }

    private void type(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private void pick(int field, String choice) throws Exception {
        // inDialog returns the nearest ancestor of the row text that has a click listener, so the
        // tap reaches the sheet's row handler; the wait then confirms that the field took the
        // choice.
        click(form.findViewById(field));
        click(inDialog(choice));
        waitFor(() -> text(form, field).equals(choice));
    }

    @Test
    public void savesEveryFieldAndTheAvatarThenTheProfileReloads() throws Exception {
        openEditor();
        // These are the seeded values, shown before any edit.
        assertEquals("ali@example.com", text(form, R.id.edtEmail));
        assertEquals("تهران", text(form, R.id.txtProvince));
        assertEquals("منطقه ۲", text(form, R.id.txtRegion));
        assertEquals("خانوار", text(form, R.id.txtUserGroup));

        type(R.id.edtFirstName, "حسن");
        type(R.id.edtLastName, "کریمی");
        type(R.id.edtEmail, "hasan@example.com");
        type(R.id.edtTel, "03133333333");
        type(R.id.edtSheba, "IR990000000000000000000001");
        type(R.id.edtAccountNumber, "9876543210");
        click(form.findViewById(R.id.rbWoman));
        click(form.findViewById(R.id.txtBirthDate));
        // The date is read from the picker before it is confirmed, because the test does not set
        // one and compares against whatever the picker offers.
        String date = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.date)).getText().toString();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        waitFor(() -> text(form, R.id.txtBirthDate).equals(date));
        pick(R.id.txtProvince, "اصفهان");
        pick(R.id.txtCity, "اصفهان");
        pick(R.id.txtRegion, "مرکز شهر");
        pick(R.id.txtUserGroup, "دانشجو");

        byte[] image = {(byte) 0x89, 0x50, 0x4e, 0x47, 13, 10, 26, 10, 1, 2, 3};
        Uri picked = Uri.parse("content://media/external/images/7");
        // The stream is registered for the content URI first, so when the editor reads the picked
        // image it gets these eleven bytes.
        shadowOf(main.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(image));
        click(form.findViewById(R.id.imgAvatar));
        // The avatar tap must start a GET_CONTENT chooser, and receiveResult then hands the picked
        // URI back as a successful result.
        Intent chooser = lastStarted(main);
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));

        click(form.findViewById(R.id.btnSave));
        waitFor(() -> "اطلاعات شما ذخیره شد".equals(snackbar(main)));

        JsonObject u = server.state.user("09120000000");
        String[] keys = {"first_name", "last_name", "email", "tel", "birth_date", "sheba", "account_number",
                "gender", "province_id", "city_id", "region_id", "user_groups"};
        String[] values = {"حسن", "کریمی", "hasan@example.com", "03133333333", date, "IR990000000000000000000001",
                "9876543210", "2", "2", "3", "4", "[15]"};
        // Quotes are stripped from each JSON value's text, so strings, numbers and the "[15]"
        // array all compare as plain text; gender is expected as 2 after the woman button.
        for (int k = 0; k < keys.length; k++) assertEquals(keys[k], values[k], u.get(keys[k]).toString().replace("\"", ""));
        // The avatar URL the server stored is downloaded, and its bytes must match the picked ones
        // exactly.
        try (InputStream in = new URL(u.get("avatar").getAsString()).openStream()) {
            assertArrayEquals(image, in.readAllBytes());
        }

        // The profile page must show the saved names after going back, so it reloads after the
        // save.
        main.onBackPressed();
        waitFor(() -> top(main) instanceof ProfileFragment && text(main, R.id.txtName).equals("حسن کریمی"));
    }

    @Test
    public void aProfilePageOpenedAgainReloadsAfterASave() throws Exception {
        // Leaving and reopening the profile page gives a second instance, and the editor opened
        // from that one must also make it reload after a save.
        main = openProfile();
        main.onBackPressed();
        click(main.findViewById(R.id.toolbar_menu));
        waitFor(() -> top(main) instanceof ProfileFragment);
        form = openFromProfile(main, R.id.imgEdit, ProfileEditFragment.class).requireView();
        waitFor(() -> text(form, R.id.edtFirstName).equals("علی"));
        type(R.id.edtFirstName, "حسن");
        click(form.findViewById(R.id.btnSave));
        waitFor(() -> "اطلاعات شما ذخیره شد".equals(snackbar(main)));
        main.onBackPressed();
        // Only the first name changed, so the seeded last name stays; the name is read from the
        // top fragment's own view.
        waitFor(() -> top(main) instanceof ProfileFragment && text(top(main).requireView(), R.id.txtName).equals("حسن رضایی"));
    }

    @Test
    public void deletingTheAvatarClearsItAndARefusedSaveShowsTheMessage() throws Exception {
        openEditor();
        // The deletion is kept through the refused save below.
        click(form.findViewById(R.id.txtDeleteAvatar));
        type(R.id.edtEmail, "not-an-email");
        click(form.findViewById(R.id.btnSave));
        waitFor(() -> "ایمیل وارد شده معتبر نیست".equals(snackbar(main)));
        // The refused save leaves the stored email as it was seeded.
        assertEquals("ali@example.com", server.state.user("09120000000").get("email").getAsString());

        type(R.id.edtEmail, "ali@example.com");
        click(form.findViewById(R.id.btnSave));
        waitFor(() -> "اطلاعات شما ذخیره شد".equals(snackbar(main)));
        // The retry sends the cleared avatar, which the server stores as JSON null.
        assertTrue(server.state.user("09120000000").get("avatar").isJsonNull());
    }
}
