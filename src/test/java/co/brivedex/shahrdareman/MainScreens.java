package co.brivedex.shahrdareman;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.brivedex.shahrdareman.features.activities.mainActivity.MainActivity;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The seeded customer signed in, and the main screen with the fragment on top of its stack. */
public abstract class MainScreens extends StandIn {
    protected MainActivity main;
    protected ActivityController<MainActivity> screen;

    /** Main opens on Home, with its categories loaded. */
    protected void openMain() throws Exception {
        signIn();
        // signIn runs before the activity is built, and the static order is cleared after it, so
        // the new screen reads neither an earlier test's order nor its items.
        MainActivity.sequenceModel = null; // the order starts empty, as in a new process
        MainActivity.sequenceItems = null;
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        // Home is ready once its category list shows 4 rows. rows gives -1 until the fragment's
        // view and list exist, so the wait keeps polling meanwhile.
        waitFor(() -> rows(R.id.rvCategory) == 4);
    }

    protected <T extends Fragment> T waitTop(Class<T> type) throws Exception {
        // A fragment can be on top before its view is made, so the wait needs both the type and
        // the view.
        waitFor(() -> type.isInstance(top(main)) && top(main).getView() != null);
        return type.cast(top(main));
    }

    protected String toolbarTitle() {
        return text(main, R.id.toolbar_title);
    }

    /** The rows shown by the top screen's list. */
    protected int rows(int listId) {
        // -1, not 0, when there is no view, list or adapter. A wait for an empty list then can't
        // pass on a screen that isn't built yet.
        RecyclerView list = top(main) == null || top(main).getView() == null ? null : top(main).getView().findViewById(listId);
        return list == null || list.getAdapter() == null ? -1 : rows(list);
    }

    /** The pull-to-refresh gesture's end: the layout calls its listener. */
    protected static void pull(SwipeRefreshLayout layout) throws Exception {
        // The private field is read by reflection. If the library renames it, this throws
        // NoSuchFieldException, and with no listener set the onRefresh call throws
        // NullPointerException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
