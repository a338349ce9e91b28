package co.brivedex.shahrdareman.Core.customViews;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps every link that is followed inside the WebView instead of handing it to a browser.
 */
public class CustomWebViewClient extends WebViewClient {

    /**
     * The request-based overload's default calls this one, so both paths keep the link here.
     */
    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
