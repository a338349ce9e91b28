/*
 * Shows the rating criteria for one request and sends the rated list back. injectDependencies
 * fills apiInterface and reads the request id, and initViews prepares the list and fetches the
 * criteria. The submit click posts the same list as the rating. Both network calls go through one
 * generic helper that subscribes on the io scheduler, observes on the main thread and branches on
 * the response type, and releasePresenter cancels whatever is still running.
 */
package co.brivedex.shahrdareman.features.activities.rate;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;
import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.adapter.RateServiceAdapter;
import co.brivedex.shahrdareman.data.rate.RateListResponse;
import co.brivedex.shahrdareman.data.rate.RateRequest;
import co.brivedex.shahrdareman.features.activities.BaseActivity.ActivityMarker;
import co.brivedex.shahrdareman.rx.CallbackObserver;
import co.brivedex.shahrdareman.snackbar.SnackbarHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Rates a finished order: its criteria each get stars, and submit sends them and closes. Started by
 * MainActivity with the order id as the String extra "int".
 */
public class RateServiceActivity extends ActivityMarker {

    TextView toolbar_title;
    ImageView toolbar_back;
    RecyclerView rvRate;
    ConstraintLayout layout_loading;
    String strTitle;

    /**
     * Null until the inject call in injectDependencies returns.
     */
    ApiInterface apiInterface;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private RateServiceAdapter adapter;
    /**
     * Null until the list response arrives; submit does nothing while it is null, so a tap on
     * submit before the list loads is ignored.
     */
    private List<RateListResponse.RateItem> items;
    private int requestId;

    @Override
    public void injectDependencies() {
        ((App) getApplication()).getAppComponent().inject(this);
        // The id arrives as a String extra and is parsed here; a missing or non-numeric extra
        // makes parseInt throw.
        requestId = Integer.parseInt(getIntent().getStringExtra("int"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rate;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        toolbar_title.setText(strTitle);
        toolbar_back.setOnClickListener(v -> onBackPressed());
        rvRate.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RateServiceAdapter(this);
        rvRate.setAdapter(adapter);
        call(apiInterface.getRateList(requestId));
    }

    @Override
    public void releasePresenter() {
        disposables.clear();
    }

    void submit() {
        // The RateRequest is built from the same list reference that was given to the adapter.
        if (items != null) call(apiInterface.setRate(requestId, new RateRequest(items)));
    }

    /**
     * Both calls share the loading overlay and error handling; a list fills the adapter, a
     * submitted rating shows the server's message and closes the screen.
     */
    private <T extends BaseResponse> void call(Observable<T> request) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<T>() {
                    @Override
                    protected void onStart() {
                        layout_loading.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering each subscription lets releasePresenter's clear cancel it;
                        // clear also leaves the container usable for later calls.
                        disposables.add(d);
                    }

                    @Override
                    protected void onFinish() {
                        layout_loading.setVisibility(View.GONE);
                    }

                    @Override
                    protected void onSuccess(T response) {
                        // Any success value other than 1 only shows the server's message; for
                        // example success 0 on setRate leaves the screen open and items untouched.
                        if (response.getSuccess() != 1) {
                            // Concatenating with an empty string turns a null message into the
                            // text "null" instead of throwing.
                            SnackbarHelper.showSnackbar(RateServiceActivity.this, rvRate, "" + response.getUser_message());
                        } else if (response instanceof RateListResponse) {
                            items = ((RateListResponse) response).getResults();
                            adapter.setItems(items);
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(RateServiceActivity.this, "" + response.getUser_message(), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // Any error that reaches onFailure shows a generic message and leaves
                        // items unchanged, so submit can be tapped again.
                        SnackbarHelper.showSnackbar(RateServiceActivity.this, rvRate, getString(R.string.serverErorr));
                        Log.d("onError", ": " + e.getMessage());
                    }
                });
    }
}
