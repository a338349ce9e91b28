package co.brivedex.shahrdareman;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.shahrdareman.features.activities.mainActivity.MainActivity;

import org.robolectric.Robolectric;

/** The orders area's tests: the seeded customer signed in, the main screen and a few finders. */
public abstract class OrdersStandIn extends StandIn {

    /** The main screen with the customer's order list open from the toolbar basket. */
    protected MainActivity orderList() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.toolbar_basket).performClick();
        // Either rows or the empty view ends the wait, so an empty seed doesn't time out.
        waitFor(() -> rows(main, R.id.rvOrders) > 0 || shown(main, R.id.empty_view));
        return main;
    }

    /** The detail of one order, opened by a tap on its row in the list. */
    protected MainActivity orderDetail(int id) throws Exception {
        MainActivity main = orderList();
        open(main, id);
        return main;
    }

    /** Taps the order's row in the list shown and waits for its detail. */
    protected static void open(MainActivity main, int id) throws Exception {
        // Idle first, so the list's rows are laid out before they are scanned.
        shadowOf(getMainLooper()).idle();
        RecyclerView list = find(main, R.id.rvOrders);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row whose text contains "SH"+id is tapped, so an id that prefixes another,
            // like 100 and 1001, matches both. With no match nothing is tapped and the wait below
            // times out.
            if (texts(list.getChildAt(i)).contains("SH" + id)) list.getChildAt(i).performClick();
        }
        // The detail is ready once its tracking field shows the code and loading is hidden.
        waitFor(() -> texts(main, R.id.txtPeygiri).contains("SH" + id)
                && !shown(main, R.id.layout_loading));
    }

    /** The view with this id on the screen the user sees: in the main screen, its top fragment. */
    protected static <T extends View> T find(Activity activity, int id) {
        // Other activities are searched directly; the main screen only within its top fragment's
        // view.
        if (!(activity instanceof MainActivity)) return activity.findViewById(id);
        Fragment top = top((MainActivity) activity);
        return top == null || top.getView() == null ? null : top.getView().findViewById(id);
    }

    protected static int rows(Activity activity, int list) {
        RecyclerView view = find(activity, list);
        // This counts laid-out children, not adapter items, and gives 0 for a missing or hidden
        // list.
        return view == null || !view.isShown() ? 0 : view.getChildCount();
    }

    protected static boolean shown(Activity activity, int id) {
        View view = find(activity, id);
        return view != null && view.isShown();
    }

    /** All the texts shown under a view, one a line. */
    protected static String texts(View view) {
        // Hidden views add nothing. Each TextView adds its text and a newline, so two labels give
        // "a\nb\n".
        if (!view.isShown()) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    protected static String texts(Activity activity, int id) {
        View view = find(activity, id);
        return view == null ? "" : texts(view);
    }

    protected static void click(Activity activity, int id) {
        click(find(activity, id));
    }
}
