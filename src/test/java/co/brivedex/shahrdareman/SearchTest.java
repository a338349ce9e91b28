/*
 * Exercises SearchFragment, opened from the main toolbar. Typing into edt_search searches once the
 * text has three letters or more; results fill rvSearch, a tap on a row opens
 * DetailServiceFragment, and an empty result shows the searchEmpty view.
 */
package co.brivedex.shahrdareman;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import co.brivedex.shahrdareman.features.fragments.detailServices.DetailServiceFragment;
import co.brivedex.shahrdareman.features.fragments.search.SearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Search: three letters or more list the matching services; a tap opens one; none found. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTest extends MainScreens {

    private View openSearch() throws Exception {
        openMain();
        // openMain sets main, so the toolbar button is looked up on the screen it opened.
        click(main.findViewById(R.id.toolbar_search));
        return waitTop(SearchFragment.class).getView();
    }

    @Test
    public void threeLettersListTheServicesAndATapOpensOne() throws Exception {
        View search = openSearch();

        ((EditText) search.findViewById(R.id.edt_search)).setText("شستشوی");
        // The query matches two services, and the second row is the one opened below.
        waitFor(() -> rows(R.id.rvSearch) == 2);
        assertEquals("شستشوی مبل", text(row(search, R.id.rvSearch, 1), R.id.txtTitle));

        click(row(search, R.id.rvSearch, 1));
        View detail = waitTop(DetailServiceFragment.class).getView();
        waitFor(() -> text(detail, R.id.txtProductTitle).equals("شستشوی مبل"));
    }

    @Test
    public void noResultShowsSearchEmptyAndTwoLettersSendNothing() throws Exception {
        View search = openSearch();
        EditText field = search.findViewById(R.id.edt_search);

        field.setText("خودرو");
        waitFor(() -> search.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.searchEmpty), text(search, R.id.empty_view_title1));

        field.setText("نظ"); // would find two services
        // The sleep gives a request, had one been sent, time to come back; the list stays at zero
        // rows and the empty view from the previous query stays visible.
        Thread.sleep(500);
        waitFor(() -> true);
        assertEquals(View.VISIBLE, search.findViewById(R.id.empty_view).getVisibility());
        assertEquals(0, rows(R.id.rvSearch));
    }
}
