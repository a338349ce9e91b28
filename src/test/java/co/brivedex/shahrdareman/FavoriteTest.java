package co.brivedex.shahrdareman;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.shahrdareman.features.activities.favorite.FavoriteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The favorite markets of the signed-in customer, and the search box over them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FavoriteTest extends MainScreens {

    @Test
    public void favoritesListAndTheSearchBoxFiltersThem() throws Exception {
        signIn();
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FavoriteActivity.class)).setup().get();
        RecyclerView list = favorites.findViewById(R.id.rvFavorite);

        waitFor(() -> rows(list) == 2);
        assertEquals("فروشگاه ابزار نوین", text(row(list, R.id.rvFavorite, 0), R.id.txtTitle));
        assertEquals("گل و گیاه بهار", text(row(list, R.id.rvFavorite, 1), R.id.txtTitle));

        ((EditText) favorites.findViewById(R.id.edt_search)).setText("گیاه");
        assertEquals(1, rows(list));
        assertEquals("گل و گیاه بهار", text(row(list, R.id.rvFavorite, 0), R.id.txtTitle));
    }
}
