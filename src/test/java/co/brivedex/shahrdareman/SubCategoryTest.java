/*
 * Drives the category screens against the test server's seed data. One test opens the first
 * category's children, renames a child on the server, pulls to refresh, waits for the new title,
 * then opens that child's services. The other removes all children of one category before opening
 * it and checks that the empty state replaces the list.
 */
package co.brivedex.shahrdareman;

import static org.junit.Assert.assertEquals;

import android.view.View;

import co.brivedex.shahrdareman.features.fragments.service.ServiceFragment;
import co.brivedex.shahrdareman.features.fragments.subCategory.SubCategoryFragment;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A category's children: the grid, a leaf opens its services, refresh, the empty state. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubCategoryTest extends MainScreens {

    @Test
    public void childOpensItsServicesAndRefreshReloads() throws Exception {
        openMain();
        click(row(top(main).getView(), R.id.rvCategory, 0));
        SubCategoryFragment sub = waitTop(SubCategoryFragment.class);
        waitFor(() -> rows(R.id.rvSubCategory) == 2);
        // The seed is changed while holding server.state's lock, the same object the tests read
        // and edit.
        synchronized (server.state) {
            // The rename happens after the first load, so only the pull-to-refresh below can bring
            // it to the screen; the test expects seed entry 5 to be the second row.
            server.state.seed.getAsJsonArray("categories").get(5).getAsJsonObject().addProperty("title", "قالیشویی");
        }

        pull(sub.getView().findViewById(R.id.swipeRefreshLayout));
        // The wait passes only once the refreshed row shows the new title, which shows that the
        // refresh asked the server again.
        waitFor(() -> text(row(sub.getView(), R.id.rvSubCategory, 1), R.id.txtTitle).equals("قالیشویی"));

        click(row(sub.getView(), R.id.rvSubCategory, 1));
        waitTop(ServiceFragment.class);
        waitFor(() -> rows(R.id.rvServices) == 2);
    }

    @Test
    public void categoryWhoseChildrenAreGoneShowsTheEmptyState() throws Exception {
        openMain();
        synchronized (server.state) {
            JsonArray categories = server.state.seed.getAsJsonArray("categories");
            // Removing from the end backwards keeps the remaining indexes valid; removing entry 3
            // shifts entry 4 down to an index the loop has already passed.
            for (int i = categories.size() - 1; i >= 0; i--)
                if (categories.get(i).getAsJsonObject().get("parent_id").getAsInt() == 2) categories.remove(i);
        }

        // The children are gone before this click, so the screen's first load already finds none
        // and no refresh is needed.
        click(row(top(main).getView(), R.id.rvCategory, 1));

        SubCategoryFragment sub = waitTop(SubCategoryFragment.class);
        waitFor(() -> sub.getView().findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.subcategoryEmpty), text(sub.getView(), R.id.empty_view_title1));
        // On an empty result the list is hidden, not just left with zero rows.
        assertEquals(View.GONE, sub.getView().findViewById(R.id.rvSubCategory).getVisibility());
    }
}
