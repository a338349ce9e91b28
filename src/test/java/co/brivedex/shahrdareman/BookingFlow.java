package co.brivedex.shahrdareman;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.ProjectSequence;
import co.brivedex.shahrdareman.features.activities.mainActivity.MainActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.robolectric.Robolectric;

/**
 * Base of the booking tests: the seeded customer signed in, an order holding services as the
 * catalog screens leave it, and MainActivity open to push the booking screens through.
 */
public abstract class BookingFlow extends StandIn {
    protected MainActivity main;

    /** Service id, then pairs of item id and count. */
    protected void startOrder(int serviceId, int... itemsAndCounts) {
        signIn();
        // These are statics on MainActivity, so each test replaces them or it would inherit an
        // earlier test's order.
        MainActivity.sequenceModel = new ProjectSequence();
        MainActivity.sequenceItems = new ArrayList<>();
        MainActivity.sequenceModel.setServiceId(serviceId);
        // Pairs are read two at a time: startOrder(11, 101, 1) gives service 11 with item 101,
        // count 1. An odd count of values throws on the last k + 1.
        for (int k = 0; k < itemsAndCounts.length; k += 2)
            MainActivity.sequenceItems.add(new ProjectSequence.SequenceItem(itemsAndCounts[k], itemsAndCounts[k + 1]));
        MainActivity.sequenceModel.setServices(MainActivity.sequenceItems);
        // Built only after the order is set, so the screens pushed later find it.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected <T extends Fragment> T push(T fragment) {
        main.pushFragment(fragment);
        // Runs the work posted to the main looper so the fragment's view exists before the test
        // reads it.
        shadowOf(getMainLooper()).idle();
        return fragment;
    }

    /** The order as it is posted to services/requests/new. */
    protected static JsonObject order() {
        return new Gson().toJsonTree(MainActivity.sequenceModel).getAsJsonObject();
    }
}
