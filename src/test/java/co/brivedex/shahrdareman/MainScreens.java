package co.brivedex.shahrdareman;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.brivedex.shahrdareman.data.preferences.AppConfig;
import co.brivedex.shahrdareman.features.activities.mainActivity.MainActivity;
import co.brivedex.shahrdareman.model.LoginData;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The seeded customer signed in, and the main screen with the fragment on top of its stack. */
public abstract class MainScreens extends StandIn {
    protected MainActivity main;

    protected static void signIn(StandIn test, String mobile) {
        LoginData session = new LoginData();
        session.setPhoneNumber(mobile);
        session.setToken(test.server.signIn(mobile));
        new AppConfig(RuntimeEnvironment.getApplication()).save(session);
    }

    /** Main opens on Home, with its categories loaded. */
    protected void openMain() throws Exception {
        signIn(this, "09120000000");
        MainActivity.sequenceModel = null; // the order starts empty, as in a new process
        MainActivity.sequenceItems = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> rows(R.id.rvCategory) == 4);
    }

    protected Fragment top() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected <T extends Fragment> T waitTop(Class<T> type) throws Exception {
        waitFor(() -> type.isInstance(top()) && top().getView() != null);
        return type.cast(top());
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected String toolbarTitle() {
        return text(main.getWindow().getDecorView(), R.id.toolbar_title);
    }

    /** The rows shown by the top screen's list. */
    protected int rows(int listId) {
        RecyclerView list = top() == null || top().getView() == null ? null : top().getView().findViewById(listId);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    protected static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A user click; the looper runs so that the next click is taken (ButterKnife debounces). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The pull-to-refresh gesture's end: the layout calls its listener. */
    protected static void pull(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    protected static String snackbar(android.app.Activity activity) {
        shadowOf(getMainLooper()).idle();
        TextView text = activity.findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
