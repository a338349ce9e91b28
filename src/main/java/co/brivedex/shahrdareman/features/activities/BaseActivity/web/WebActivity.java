/*
 * Shows a server web page. initViews sets the toolbar title from the intent and wires the back
 * button; loadPage then fetches the page by its key on the io thread and renders the returned HTML
 * in the WebView on the main thread. A loading overlay is shown while the call runs. The
 * subscription is kept in a CompositeDisposable, which releasePresenter clears before
 * ActivityMarker unbinds the views.
 */
package co.brivedex.shahrdareman.features.activities.BaseActivity.web;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.Core.customViews.CustomWebViewClient;
import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.common.constants.RetryPolicy;
import co.brivedex.shahrdareman.data.web.WebContentResponse;
import co.brivedex.shahrdareman.features.activities.BaseActivity.ActivityMarker;
import co.brivedex.shahrdareman.rx.CallbackObserver;
import co.brivedex.shahrdareman.snackbar.SnackbarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One of the server's web pages (guide, rules, about, contact). Started with the title as extra
 * "int" and the page key as extra "String", as Navigator.openActivity sends them.
 */
public class WebActivity extends ActivityMarker {

    /**
     * These four fields are assigned by WebActivity_ViewBinding during ButterKnife.bind in
     * ActivityMarker.onCreate, and set to null again on unbind.
     */
    TextView toolbar_title;
    ImageView toolbar_back;
    WebView webview;
    ConstraintLayout layout_loading;

    /**
     * Injected in injectDependencies, which ActivityMarker runs before initViews, so it is set by
     * the time loadPage uses it.
     */
    ApiInterface apiInterface;

    /**
     * Holds the page request so releasePresenter can cancel it; clear leaves the container usable.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void injectDependencies() {
        ((App) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The title is read as a string from extra "int".
        toolbar_title.setText(getIntent().getStringExtra("int"));
        toolbar_back.setOnClickListener(v -> onBackPressed());
        webview.setWebViewClient(new CustomWebViewClient());
        // The key from extra "String" tells the server which page to return.
        loadPage(getIntent().getStringExtra("String"));
    }

    @Override
    public void releasePresenter() {
        disposables.clear();
    }

    private void loadPage(String key) {
        // retry resubscribes up to RETRY_COUNT times on error, so onFailure sees only the error of
        // the last attempt.
        apiInterface.getApiWebContent(key)
                .subscribeOn(Schedulers.io())
                .retry(RetryPolicy.RETRY_COUNT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<WebContentResponse>() {
                    // onStart shows the overlay and onFinish hides it, so it covers the screen
                    // only while the call runs.
                    @Override
                    protected void onStart() {
                        layout_loading.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription so that releasePresenter can dispose it.
                        disposables.add(d);
                    }

                    @Override
                    protected void onFinish() {
                        layout_loading.setVisibility(View.GONE);
                    }

                    @Override
                    protected void onSuccess(WebContentResponse response) {
                        // loadDataWithBaseURL takes the HTML as is, so Persian text needs no
                        // escaping.
                        if (response.getSuccess() == 1)
                            webview.loadDataWithBaseURL(null, response.getResults().getContent(), "text/html", "utf-8", null);
                        else
                            SnackbarHelper.showSnackbar(WebActivity.this, webview, "" + response.getUser_message());
                    }

                    // Errors that remain after every retry end here. The user sees a generic
                    // server error, and the detail goes only to the log.
                    @Override
                    protected void onFailure(Throwable e) {
                        SnackbarHelper.showSnackbar(WebActivity.this, webview, getString(R.string.serverErorr));
                        Log.d("onError", ": " + e.getMessage());
                    }
                });
    }
}
