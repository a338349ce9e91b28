/*
 * Robolectric tests that open FavoriteActivity the way the profile page does: openFavorites clicks
 * the favorites row, checks that the started intent names FavoriteActivity, and launches it with
 * that same intent. One test loads the seeded user's two favorite markets and filters them through
 * the search box. The other first gives that user an empty favorites array on the server and
 * expects the empty view.
 */
package co.brivedex.shahrdareman;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.shahrdareman.features.activities.favorite.FavoriteActivity;
import co.brivedex.shahrdareman.features.activities.mainActivity.MainActivity;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The favorite markets of the signed-in customer, from the profile page, and the search box over them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FavoriteTest extends ProfileScreensBase {

    /** The profile page's favorites row, and the screen it starts. */
    private FavoriteActivity openFavorites() throws Exception {
        MainActivity main = openProfile();
        click(main.findViewById(R.id.txtFavorite));
        Intent started = lastStarted(main);
        assertEquals(FavoriteActivity.class.getName(), started.getComponent().getClassName());
        return launch(FavoriteActivity.class, started);
    }

    @Test
    public void favoritesListAndTheSearchBoxFiltersThem() throws Exception {
        FavoriteActivity favorites = openFavorites();
        RecyclerView list = favorites.findViewById(R.id.rvFavorite);

        // The favorites load asynchronously, so the list is awaited before checking that the empty
        // view is hidden.
        waitFor(() -> rows(list) == 2);
        assertEquals(View.GONE, favorites.findViewById(R.id.empty_view).getVisibility());
        assertEquals("فروشگاه ابزار نوین", text(row(list, R.id.rvFavorite, 0), R.id.txtTitle));
        assertEquals("گل و گیاه بهار", text(row(list, R.id.rvFavorite, 1), R.id.txtTitle));

        ((EditText) favorites.findViewById(R.id.edt_search)).setText("گیاه");
        // Typing filters the list at once, with no wait; "گیاه" matches only the second title,
        // which becomes row 0.
        assertEquals(1, rows(list));
        assertEquals("گل و گیاه بهار", text(row(list, R.id.rvFavorite, 0), R.id.txtTitle));
    }

    @Test
    public void noFavoritesShowsTheEmptyView() throws Exception {
        // JsonObject.add replaces the user's existing favorites, so the first load already finds
        // none.
        server.state.user("09120000000").add("favorites", new JsonArray());
        FavoriteActivity favorites = openFavorites();

        waitFor(() -> favorites.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(favorites.getString(R.string.favoriteEmpty), text(favorites, R.id.empty_view_title1));
        // The empty view shows the favoriteEmpty text while the list stays with zero rows.
        assertEquals(0, rows((RecyclerView) favorites.findViewById(R.id.rvFavorite)));
    }
}
