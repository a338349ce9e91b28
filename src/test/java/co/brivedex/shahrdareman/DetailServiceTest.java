/*
 * Robolectric tests that push DetailServiceFragment onto the main screen for service 101
 * (discount, description, two images, two sub-services) or service 102 (none of these). openDetail
 * first waits for the currency to be saved in AppConfig, then pushes the fragment, then waits for
 * the title to fill. The tests cover the shown fields, the plus and minus count, and the effect of
 * Next on MainActivity.sequenceModel. They also cover refresh and the image dialog.
 */
package co.brivedex.shahrdareman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import co.brivedex.shahrdareman.data.preferences.AppConfig;
import co.brivedex.shahrdareman.features.activities.mainActivity.MainActivity;
import co.brivedex.shahrdareman.features.fragments.detailServices.DetailServiceFragment;
import co.brivedex.shahrdareman.features.fragments.selectTime.SelectTimeFragment;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A service's detail: what it shows, its count, Next into the order, the images. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailServiceTest extends MainScreens {

    /**
     * Passed as the default image; service 102 has no images, so this cover becomes its only
     * slide.
     */
    private static final String COVER = "http://localhost:18080/images/service.png";

    private View openDetail(int id, String defaultImage) throws Exception {
        openMain();
        // The price text includes the saved currency, so the fragment is pushed only once that
        // value exists.
        waitFor(() -> new AppConfig(main.getApplication()).getCurrency() != null);
        main.pushFragment(DetailServiceFragment.newInstance(id, defaultImage));
        View detail = waitTop(DetailServiceFragment.class).getView();
        // A non-empty title marks the end of the service's load, so the field checks that follow
        // do not race it.
        waitFor(() -> text(detail, R.id.txtProductTitle).length() > 0);
        return detail;
    }

    private static int slides(View detail) {
        // The slider's first child is its ViewPager, and that pager's adapter count is the number
        // of slides.
        return ((ViewPager) ((ViewGroup) detail.findViewById(R.id.slider)).getChildAt(0)).getAdapter().getCount();
    }

    @Test
    public void detailShowsTheServiceAndNextAddsItToTheOrderOnce() throws Exception {
        View detail = openDetail(101, COVER);

        assertEquals("نظافت منزل معمولی", text(detail, R.id.txtProductTitle));
        assertEquals("%10 تخفیف ", text(detail, R.id.txtOffPercent));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.txtOffPercent).getVisibility());
        // The price is shown with a thousands separator, the currency, the unitPer string and the
        // unit, so 225000 reads as "225,000 ریال".
        assertEquals("225,000 ریال " + main.getString(R.string.unitPer) + " ساعت", text(detail, R.id.txtDesc));
        // The description is loaded into the WebView as HTML data, so the check looks inside the
        // last data it was given.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadData().data.contains("گردگیری"));
        assertEquals(2, rows(detail.findViewById(R.id.rvSubServices)));
        assertEquals(2, slides(detail));

        click(detail.findViewById(R.id.imgPluse));
        click(detail.findViewById(R.id.imgPluse));
        // Two pluses and one minus must net a count of 1; that count is checked again after the
        // back, so returning to the detail keeps it.
        click(detail.findViewById(R.id.imgMinus));
        assertEquals("1", text(detail, R.id.txtCnts));
        click(detail.findViewById(R.id.btn));
        waitTop(SelectTimeFragment.class);
        main.onBackPressed();
        waitTop(DetailServiceFragment.class);
        assertEquals("1", text(detail, R.id.txtCnts));
        // Next is pressed a second time on purpose: the order must still hold a single entry for
        // 101 rather than two.
        click(detail.findViewById(R.id.btn));

        waitTop(SelectTimeFragment.class);
        assertTrue(new Gson().toJson(MainActivity.sequenceModel).contains("\"services\":[{\"id\":101,\"cnt\":1}]"));
        // The order's service id is 11, not the item id 101, so it is set from the service's own
        // data.
        assertEquals(11, MainActivity.sequenceModel.getServiceId());
    }

    @Test
    public void pullToRefreshShowsEachSlideOnce() throws Exception {
        View detail = openDetail(101, COVER);
        // Renaming the service in the seed makes the refreshed load distinguishable from the first
        // one.
        server.state.seed.getAsJsonArray("services").get(0).getAsJsonObject().addProperty("title", "نظافت منزل");

        pull(detail.findViewById(R.id.swipeRefreshLayout));

        waitFor(() -> text(detail, R.id.txtProductTitle).equals("نظافت منزل"));
        // Still two slides after the refresh, so the reload replaces the slides instead of
        // appending to them.
        assertEquals(2, slides(detail));
    }

    @Test
    public void withoutACountNextAsksForOne() throws Exception {
        View detail = openDetail(101, COVER);

        click(detail.findViewById(R.id.imgMinus));
        assertEquals("0", text(detail, R.id.txtCnts));
        click(detail.findViewById(R.id.btn));

        assertEquals(main.getString(R.string.selectServiceCount), snackbar(main));
        assertTrue(top(main) instanceof DetailServiceFragment);
        // openMain leaves sequenceItems null, so this also shows that an empty list exists by now
        // and that the zero count added nothing to it.
        assertTrue(MainActivity.sequenceItems.isEmpty());
    }

    @Test
    public void serviceWithoutImagesOrDiscountShowsTheDefaultImageAndNoLabel() throws Exception {
        View detail = openDetail(102, COVER);

        assertEquals(1, slides(detail));
        // INVISIBLE keeps the label's space, while the empty WebView is removed entirely with
        // GONE.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.txtOffPercent).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.webview).getVisibility());
    }

    @Test
    public void tappingTheSliderOpensTheImages() throws Exception {
        View detail = openDetail(101, COVER);

        click(detail.findViewById(R.id.sliderLayout));

        // A tap on the slider opens a dialog showing the images.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
