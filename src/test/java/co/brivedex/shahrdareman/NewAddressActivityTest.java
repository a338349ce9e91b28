/*
 * Exercises the address form. NewAddressActivity opens with an empty intent to add an address, or
 * with the intent started by a list row's edit button to edit one. A city is chosen through the
 * city sheet's search before saving. Saved data is read back from the server's stored addresses
 * for the signed-in number, and the list opened first is checked to grow or refresh once the form
 * finishes. Other tests cover a missing city, the required address text, and the location
 * permission not being asked again after a denial.
 */
package co.brivedex.shahrdareman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.shahrdareman.Sheets.citySheet.CityListSheet;
import co.brivedex.shahrdareman.features.activities.address.edit.NewAddressActivity;
import co.brivedex.shahrdareman.features.fragments.selectAddress.SelectAddressFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** Adding or editing an address: city from the sheet, address text, phone; save reloads the list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewAddressActivityTest extends BookingFlow {
    /**
     * Each test runs openList before openForm, so the list exists while the form saves and its
     * reload can be observed.
     */
    private RecyclerView list;
    private NewAddressActivity form;

    private void openList() throws Exception {
        // The address list is pushed onto the booking flow started here, and the wait expects the
        // two seeded addresses as rows.
        startOrder(11, 101, 1);
        list = push(new SelectAddressFragment()).getView().findViewById(R.id.rvAddress);
        waitFor(() -> list.getChildCount() == 2);
    }

    private void openForm(Intent intent) {
        form = Robolectric.buildActivity(NewAddressActivity.class, intent).setup().get();
    }

    /**
     * The search narrows the sheet's three cities to one row, which is tapped. The wait ends when
     * the form's city field shows the given title.
     */
    private void pickCity(String search, String title) throws Exception {
        click(form.findViewById(R.id.txtCity));
        CityListSheet sheet = null;
        for (Fragment f : form.getSupportFragmentManager().getFragments())
            if (f instanceof CityListSheet) sheet = (CityListSheet) f;
        RecyclerView cities = sheet.getView().findViewById(R.id.recycler);
        waitFor(() -> cities.getChildCount() == 3);
        ((SearchView) sheet.getView().findViewById(R.id.searchView)).setQuery(search, false);
        waitFor(() -> cities.getChildCount() == 1);
        click(cities.getChildAt(0));
        waitFor(() -> text(form, R.id.txtCity).equals(title));
    }

    /**
     * Gson returns the array held inside the user's object, so tests edit seeded addresses here
     * before opening and read saved ones afterwards.
     */
    private JsonArray stored() {
        return server.state.user("09120000000").getAsJsonArray("addresses");
    }

    @Test
    public void newAddressIsSavedAndTheListReloads() throws Exception {
        openList();
        openForm(new Intent());
        pickCity("اصف", "اصفهان");
        ((EditText) form.findViewById(R.id.edtAddress)).setText("اصفهان، خیابان چهارباغ");
        ((EditText) form.findViewById(R.id.edtPhone)).setText("03133333333");

        click(form.findViewById(R.id.btn));

        // Saving finishes the form, and the list reloads to three rows. The new address is the
        // third stored entry, with city_id 3 for the picked city, and lat and lng are both 0
        // because no point was chosen.
        waitFor(() -> form.isFinishing() && list.getChildCount() == 3);
        JsonObject saved = stored().get(2).getAsJsonObject();
        assertEquals("اصفهان، خیابان چهارباغ", saved.get("address").getAsString());
        assertEquals("03133333333", saved.get("contact_number").getAsString());
        assertEquals(3, saved.get("city_id").getAsInt());
        assertEquals(0, saved.get("lat").getAsDouble(), 0);
        assertEquals(0, saved.get("lng").getAsDouble(), 0);
    }

    @Test
    public void editSavesOverTheSameAddress() throws Exception {
        // The second stored address gets a point before the list loads, so the edit can check that
        // saving keeps 35.7 and 51.4.
        stored().get(1).getAsJsonObject().addProperty("lat", 35.7);
        stored().get(1).getAsJsonObject().addProperty("lng", 51.4);
        openList();
        click(list.getChildAt(1).findViewById(R.id.img_edit));
        // The edit button starts the form from the main screen, and that started intent, with its
        // extras, opens the form prefilled with the stored address.
        openForm(shadowOf(main).getNextStartedActivity());
        EditText address = form.findViewById(R.id.edtAddress);
        assertEquals("تهران، خیابان آزادی، ساختمان نور", address.getText().toString());
        assertEquals("تهران", text(form, R.id.txtCity));
        address.setText("تهران، خیابان آزادی، ساختمان نور، طبقه ۳");

        click(form.findViewById(R.id.btn));

        waitFor(form::isFinishing);
        assertEquals(2, stored().size());
        assertEquals("تهران، خیابان آزادی، ساختمان نور، طبقه ۳", stored().get(1).getAsJsonObject().get("address").getAsString());
        // No map has settled here, so the address keeps its point.
        assertEquals(35.7, stored().get(1).getAsJsonObject().get("lat").getAsDouble(), 0);
        assertEquals(51.4, stored().get(1).getAsJsonObject().get("lng").getAsDouble(), 0);
        waitFor(() -> text(list.getChildAt(1), R.id.txt_title).contains("طبقه ۳"));
    }

    @Test
    public void anAddressWithNoCityOpensAndAsksForOne() throws Exception {
        // Without city_id, the form shows " - " as the city, and save is refused with the city
        // error.
        stored().get(1).getAsJsonObject().remove("city_id");
        openList();
        click(list.getChildAt(1).findViewById(R.id.img_edit));
        openForm(shadowOf(main).getNextStartedActivity());
        assertEquals(" - ", text(form, R.id.txtCity));

        click(form.findViewById(R.id.btn));
        assertEquals(form.getString(R.string.CityError), snackbar(form));
    }

    @Test
    public void deniedLocationIsNotAskedAgainAfterDontAskAgain() throws Exception {
        openList();
        openForm(new Intent());
        // Creating the form requests location with request code 1. The answer denies both
        // permissions, and afterwards the last request must still be the same object, so no second
        // prompt was made.
        ShadowActivity.PermissionsRequest asked = shadowOf(form).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);

        form.onRequestPermissionsResult(1, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertSame(asked, shadowOf(form).getLastRequestedPermission());
    }

    @Test
    public void cityAndAddressTextAreRequired() throws Exception {
        openList();
        // A form the user closed takes no city picked in a later one.
        NewAddressActivity closed = Robolectric.buildActivity(NewAddressActivity.class, new Intent()).setup().destroy().get();
        openForm(new Intent());
        // With nothing entered, the city check fires first.
        click(form.findViewById(R.id.btn));
        assertEquals(form.getString(R.string.CityError), snackbar(form));

        pickCity("شیر", "شیراز");
        click(form.findViewById(R.id.btn));
        // With a city set but empty address text, the required-field error shows both in the
        // snackbar and on the field. The form stays open, and the stored addresses are still two.
        assertEquals(form.getString(R.string.error_field_required), snackbar(form));
        assertEquals(form.getString(R.string.error_field_required), ((EditText) form.findViewById(R.id.edtAddress)).getError().toString());
        assertTrue(!form.isFinishing());
        assertEquals(2, stored().size());
        Field cityId = NewAddressActivity.class.getDeclaredField("cityId");
        cityId.setAccessible(true);
        assertEquals(0, cityId.getInt(closed));
    }
}
