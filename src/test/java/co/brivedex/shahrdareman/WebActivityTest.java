/*
 * Signs in and opens WebActivity with a title and a page key. It then checks that the toolbar
 * shows the title and that the WebView receives HTML through loadDataWithBaseURL.
 */
package co.brivedex.shahrdareman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import co.brivedex.shahrdareman.features.activities.BaseActivity.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

/** A web page: the title in the toolbar, the page of application/usual/{key} in the WebView. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebActivityTest extends ProfileScreensBase {

    @Test
    public void showsTheTitleAndThePageOfItsKey() throws Exception {
        signIn();
        // Both extras hold strings despite their keys: "int" carries the toolbar title and
        // "String" carries the page key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("int", "قوانین و مقررات").putExtra("String", "rolls");
        WebActivity web = launch(WebActivity.class, intent);

        assertEquals("قوانین و مقررات", text(web, R.id.toolbar_title));
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.webview));
        // The page arrives asynchronously and is passed as HTML data, not a URL, so the test waits
        // for the shadow to record a loadDataWithBaseURL call.
        waitFor(() -> page.getLastLoadDataWithBaseURL() != null);
        assertTrue(page.getLastLoadDataWithBaseURL().data.startsWith("<h3>قوانین و مقررات</h3>"));
    }
}
