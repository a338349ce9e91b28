/*
 * Covers the first booking step, SelectTimeFragment. There the user writes a description, picks a
 * gender when the screen is created with 1, and chooses now or a scheduled date and time. The date
 * comes from the CalenderViewNextDate sheet, found among the activity's fragments, and the time
 * from a platform TimePickerDialog; both write back into text views on the screen. Next copies the
 * choices into the order and pushes SelectAddressFragment, or refuses with a snackbar or toast
 * when the choice is incomplete. Expected dates are built with PersianCalendar in the same
 * unpadded year/month/day form the screen shows.
 */
package co.brivedex.shahrdareman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import co.brivedex.shahrdareman.Sheets.CalenderViewNextDate;
import co.brivedex.shahrdareman.features.fragments.selectAddress.SelectAddressFragment;
import co.brivedex.shahrdareman.features.fragments.selectTime.SelectTimeFragment;

import com.google.gson.JsonObject;

import ir.smartlab.persiandatepicker.PersianDatePicker;
import ir.smartlab.persiandatepicker.util.PersianCalendar;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTimePickerDialog;
import org.robolectric.shadows.ShadowToast;

/** Booking, step one: description, gender, now or a scheduled date and time. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectTimeFragmentTest extends BookingFlow {

    /**
     * Unpadded year/month/day; for example year 1405, month 1 and day 15 give 1405/1/15, the form
     * the screen shows and stores.
     */
    private static String date(PersianCalendar c) {
        return c.getPersianYear() + "/" + c.getPersianMonth() + "/" + c.getPersianDay();
    }

    /**
     * Tapping the date layout adds the CalenderViewNextDate sheet as a fragment. Its Dialog is
     * returned so the test can reach the picker and the submit button, and the AssertionError
     * fires when no such fragment was added.
     */
    private Dialog openDateSheet(SelectTimeFragment screen) {
        click(screen.getView().findViewById(R.id.layoutDate));
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof CalenderViewNextDate) return ((CalenderViewNextDate) f).getDialog();
        throw new AssertionError("no date sheet");
    }

    /**
     * Sets the newest TimePickerDialog to the given hour and minute and confirms it, which hands
     * them to the screen's listener as a user's choice would.
     */
    private TimePickerDialog pickTime(SelectTimeFragment screen, int hour, int minute) {
        click(screen.getView().findViewById(R.id.layoutTime));
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        return dialog;
    }

    @Test
    public void scheduledChoiceFillsTheOrderAndOpensAddresses() throws Exception {
        startOrder(11, 101, 2);
        SelectTimeFragment screen = push(SelectTimeFragment.newInstance(1));
        View view = screen.getView();
        // newInstance(1) shows the gender row; with 0, as in the last test, the row is gone.
        assertEquals(View.VISIBLE, view.findViewById(R.id.layoutGender).getVisibility());

        ((TextView) view.findViewById(R.id.edtDesc)).setText("لطفا زنگ بزنید");
        // Picking the woman option stores gender 2 in the order.
        click(view.findViewById(R.id.rbGenderWoman));
        click(view.findViewById(R.id.rbTime));
        assertEquals(View.VISIBLE, view.findViewById(R.id.layoutSelectDate).getVisibility());
        Dialog sheet = openDateSheet(screen);
        PersianCalendar tomorrow = new PersianCalendar();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // The sheet opens on tomorrow, the first date it accepts.
        assertEquals(date(tomorrow), ((TextView) sheet.findViewById(R.id.date)).getText().toString());
        click(sheet.findViewById(R.id.submit));
        // Submitting sets txtDatee; the wait lets the sheet's dismissal and the text update run on
        // the looper.
        waitFor(() -> text(view, R.id.txtDatee).equals(date(tomorrow)));
        pickTime(screen, 9, 5);
        // The time is printed without padding, so 9 and 5 become 9:5.
        assertEquals("9:5", text(view, R.id.txtTime));

        click(view.findViewById(R.id.btn));

        assertTrue(top(main) instanceof SelectAddressFragment);
        JsonObject order = order();
        assertEquals("لطفا زنگ بزنید", order.get("description").getAsString());
        assertEquals(2, order.get("gender").getAsInt());
        assertEquals(date(tomorrow), order.get("date").getAsString());
        assertEquals("9:5", order.get("time").getAsString());
        // Scheduling stores timeType 0, while the now option in the last test stores 1.
        assertEquals(0, order.get("timeType").getAsInt());
    }

    @Test
    public void todayAndEarlierDatesAndPastTimesAreRefused() {
        startOrder(11, 101, 1);
        SelectTimeFragment screen = push(SelectTimeFragment.newInstance(1));
        click(screen.getView().findViewById(R.id.rbTime));
        Dialog sheet = openDateSheet(screen);
        PersianDatePicker picker = sheet.findViewById(R.id.persianDatePicker);
        PersianCalendar earlier = new PersianCalendar();
        // earlier moves back cumulatively, so offsets 0, 1 and 40 try today, yesterday and 41 days
        // ago. Each is refused with the changeDate toast while the sheet stays open.
        for (int daysBack : new int[]{0, 1, 40}) {
            earlier.add(Calendar.DAY_OF_MONTH, -daysBack);
            picker.setDisplayPersianDate(earlier);
            click(sheet.findViewById(R.id.submit));
            assertEquals(main.getString(R.string.changeDate), ShadowToast.getTextOfLatestToast());
            assertTrue(sheet.isShowing());
            // Cleared so that the next round's toast check cannot see this round's message.
            ShadowToast.reset();
        }
        TextView time = screen.getView().findViewById(R.id.txtTime);
        TextView today = screen.getView().findViewById(R.id.txtDatee);
        // The refused dates left txtDatee at today's date.
        assertEquals(date(new PersianCalendar()), today.getText().toString());

        click(screen.getView().findViewById(R.id.layoutTime));
        ShadowTimePickerDialog opened = shadowOf((TimePickerDialog) ShadowDialog.getLatestDialog());
        // One minute before the time the picker opened on, floored at 0. For example 14:30 gives
        // 14*60+30-1 = 869, picked as 14:29; with today as the date this past time is refused and
        // txtTime stays empty.
        int past = Math.max(0, opened.getHourOfDay() * 60 + opened.getMinute() - 1);
        pickTime(screen, past / 60, past % 60);

        assertEquals(main.getString(R.string.timeError), ShadowToast.getTextOfLatestToast());
        assertEquals("", time.getText().toString());
    }

    @Test
    public void nextNeedsNowOrAScheduledTime() {
        // Item 105 with newInstance(0) gives a screen without the gender row.
        startOrder(11, 105, 1);
        SelectTimeFragment screen = push(SelectTimeFragment.newInstance(0));
        View view = screen.getView();
        assertEquals(View.GONE, view.findViewById(R.id.layoutGender).getVisibility());

        // With neither radio chosen, Next shows the selectTimeErrors snackbar; choosing scheduled
        // without a date or time gives the selectTimeError toast instead.
        click(view.findViewById(R.id.btn));
        assertEquals(main.getString(R.string.selectTimeErrors), snackbar(main));
        click(view.findViewById(R.id.rbTime));
        click(view.findViewById(R.id.btn));
        assertEquals(main.getString(R.string.selectTimeError), ShadowToast.getTextOfLatestToast());
        assertTrue(top(main) instanceof SelectTimeFragment);

        click(view.findViewById(R.id.rbNow));
        assertEquals(View.GONE, view.findViewById(R.id.layoutSelectDate).getVisibility());
        click(view.findViewById(R.id.btn));
        assertTrue(top(main) instanceof SelectAddressFragment);
        assertEquals(1, order().get("timeType").getAsInt());
        // Gender stays -1 when the row is hidden and nothing was picked.
        assertEquals(-1, order().get("gender").getAsInt());
    }
}
