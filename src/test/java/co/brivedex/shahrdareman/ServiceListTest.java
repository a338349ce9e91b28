/*
 * Walks from the main screen through a category and a subcategory to the ServiceFragment list,
 * then tests that list. The search field filters rows by title, and the plus and minus buttons
 * change each row's count. Next writes the chosen services into MainActivity.sequenceModel and
 * opens SelectTimeFragment, and tapping a row opens its detail screen. Each navigation step waits
 * for the next fragment to be on top and for its list to reach the expected row count before
 * anything is clicked.
 */
package co.brivedex.shahrdareman;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import co.brivedex.shahrdareman.features.activities.mainActivity.MainActivity;
import co.brivedex.shahrdareman.features.fragments.detailServices.DetailServiceFragment;
import co.brivedex.shahrdareman.features.fragments.selectTime.SelectTimeFragment;
import co.brivedex.shahrdareman.features.fragments.service.ServiceFragment;
import co.brivedex.shahrdareman.features.fragments.subCategory.SubCategoryFragment;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The services of a category: filter by title, counts, Next into the order. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServiceListTest extends MainScreens {

    /** Home, cleaning, home cleaning: services 101 and 102. */
    private View openHomeCleaning() throws Exception {
        // Row 0 of the categories, then row 0 of the two subcategories, leads to the two services.
        openMain();
        click(row(top(main).getView(), R.id.rvCategory, 0));
        waitTop(SubCategoryFragment.class);
        waitFor(() -> rows(R.id.rvSubCategory) == 2);
        click(row(top(main).getView(), R.id.rvSubCategory, 0));
        View list = waitTop(ServiceFragment.class).getView();
        waitFor(() -> rows(R.id.rvServices) == 2);
        return list;
    }

    @Test
    public void typingFiltersByTitle() throws Exception {
        View list = openHomeCleaning();
        EditText search = list.findViewById(R.id.edtSearch);

        // Filtering takes effect with no wait, so the row count is read right after setText;
        // clearing the text brings both rows back.
        search.setText("راه‌پله");
        assertEquals(1, rows(R.id.rvServices));
        assertEquals("نظافت راه‌پله", text(row(list, R.id.rvServices, 0), R.id.txtTitle));

        search.setText("");
        assertEquals(2, rows(R.id.rvServices));
    }

    @Test
    public void countsAndNextStoreTheOrderAndOpenSelectTime() throws Exception {
        View list = openHomeCleaning();
        View first = row(list, R.id.rvServices, 0);
        // Two taps on plus give the first row a count of 2; minus on the second row leaves it at
        // 0, so counts do not go below zero.
        click(first.findViewById(R.id.txtPlus));
        click(first.findViewById(R.id.txtPlus));
        View second = row(list, R.id.rvServices, 1);
        click(second.findViewById(R.id.txtMinus));
        assertEquals("2", text(first, R.id.txtCount));
        assertEquals("0", text(second, R.id.txtCount));

        click(list.findViewById(R.id.layoutNext));

        waitTop(SelectTimeFragment.class);
        // sequenceModel is serialised with Gson and checked by substring. Only the row with a
        // count above 0 is listed, as id 101 with cnt 2.
        String order = new Gson().toJson(MainActivity.sequenceModel);
        assertEquals(true, order.contains("\"serviceId\":11"));
        assertEquals(true, order.contains("\"services\":[{\"id\":101,\"cnt\":2}]"));
    }

    @Test
    public void tappingAServiceOpensItsDetailAndBackRestoresTheTitle() throws Exception {
        View list = openHomeCleaning();

        click(row(list, R.id.rvServices, 1));

        View detail = waitTop(DetailServiceFragment.class).getView();
        waitFor(() -> text(detail, R.id.txtProductTitle).equals("نظافت راه‌پله"));
        assertEquals(main.getString(R.string.productDetail), toolbarTitle());

        main.onBackPressed();
        waitTop(ServiceFragment.class);
        // Back restores the title as productCategory followed by a space and the subcategory name.
        assertEquals(main.getString(R.string.productCategory) + " نظافت منزل", toolbarTitle());
    }
}
