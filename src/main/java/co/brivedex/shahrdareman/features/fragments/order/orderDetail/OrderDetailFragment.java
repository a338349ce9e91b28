/*
 * Shows one order's details. newInstance packs the order id, title, logo URL and payment text into
 * arguments; injectDependencies reads them back and creates the presenter; setupViews wires the
 * service list and pull-to-refresh and requests the order. The presenter answers through
 * OrderDetailView: showOrderDetail fills the text, provider and worker cards and caches worker
 * contact data, coordinates and results, while updateButtons picks the visible actions from the
 * status code. The call, SMS, chat, map, payment and reject methods then act on those cached
 * values.
 */
package co.brivedex.shahrdareman.features.fragments.order.orderDetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.DetailOrder;
import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.adapter.OrderServiceAdapter;
import co.brivedex.shahrdareman.features.activities.address.PaymentAddress.PaymentActivity;
import co.brivedex.shahrdareman.features.activities.chat.ChatActivity;
import co.brivedex.shahrdareman.ui.base.BaseFragment;
import co.brivedex.shahrdareman.data.preferences.AppConfig;
import co.brivedex.shahrdareman.utils.helper.ActionHelper;
import co.brivedex.shahrdareman.utils.navigation.Navigator;
import co.brivedex.shahrdareman.snackbar.SnackbarHelper;

import com.bumptech.glide.RequestManager;

public class OrderDetailFragment extends BaseFragment implements
        OrderDetailView
        , SwipeRefreshLayout.OnRefreshListener {

    ImageView imgLogo;
    TextView txtTitle;
    RecyclerView rvSubServices;
    TextView txtPeygiri;
    TextView txtDateOrder;
    TextView txtAddress;
    TextView txtState;
    TextView txtDescOrder;
    TextView txtOnMap;
    TextView txtProviderName;
    TextView txtProviderDesc;
    TextView txtWorkerName;
    TextView txtWorkerDesc;
    TextView txtFactorTotalPrice;
    CardView layoutWorker;
    CardView layoutProvider;
    ImageView imgProvider;
    ImageView imgWorker;
    AppCompatButton btnPayment;
    AppCompatButton btnReject;
    SwipeRefreshLayout Refresh;
    CardView layoutPrice;

    /**
     * strPayment becomes the payment button label in updateButtons; strDetail is the screen title
     * returned by getTitle.
     */
    String strPageTitle, strDetail, strPayment;

    ApiInterface apiInterface;

    AppConfig appSettings;

    RequestManager requestManager;

    ImageView imgSms;
    ImageView imgCall;
    ImageView imgChat;
    ConstraintLayout layout_loading;
    ConstraintLayout layoutBottom;

    private OrderDetailPresenter presenter;
    private FragmentActivity activity;
    /**
     * Stays 0 when no arguments were given; onResume treats 0 as nothing to reload.
     */
    private int orderId;
    private OrderServiceAdapter serviceAdapter;

    private String logoUrl;
    private String title;
    private String workerMobile;
    /**
     * Starts empty, so chat gets an empty name when the order has no worker.
     */
    private String workerName = "";
    /**
     * Last argument of newInstance, forwarded unchanged to PaymentActivity in goNext.
     */
    private String paymentData;
    /**
     * Results of the last loaded order. It is null until a response with results arrives, and
     * goNext hands it to PaymentActivity.
     */
    private DetailOrder.Results results;
    /**
     * 0 serves as the no-location value, both when the address is missing and as the test in map.
     */
    private double latitude;
    private double longitude;
    private String addressTitle;


    private void setupViews() {

        rvSubServices.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        serviceAdapter = new OrderServiceAdapter();
        rvSubServices.setAdapter(serviceAdapter);

        // After the first layout, the spinner's end offset becomes the view's vertical center
        // minus half the spinner diameter; the listener then removes itself so this runs once.
        Refresh.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Refresh.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                        Rect refreshRect = new Rect();
                        Refresh.getDrawingRect(refreshRect);
                        Refresh.setProgressViewOffset(false, 0, (refreshRect.centerY()) - Refresh.getProgressCircleDiameter() / 2);
                    }
                });
        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2
                , R.color.refresh3);

        Refresh.setOnRefreshListener(this);
        // Needs presenter and orderId, both set in injectDependencies.
        presenter.loadOrderDetail(orderId);

        txtTitle.setText(title);
        // Title and logo come straight from the arguments, so they show before the order detail
        // arrives.
        requestManager.load(logoUrl).into(imgLogo);

    }

    /**
     * These keys must match the ones read back in injectDependencies; changing only one side
     * leaves the field at its default.
     */
    public static OrderDetailFragment newInstance(int orderId, String title, String logo, String paymentBtnTitle) {
        OrderDetailFragment frag = new OrderDetailFragment();
        Bundle args = new Bundle();
        args.putInt("int", orderId);
        args.putString("String", title);
        args.putString("String2", logo);
        args.putString("String3", paymentBtnTitle);
        frag.setArguments(args);
        return frag;
    }


    /**
     * Views a case does not mention keep their previous visibility, and any other code changes
     * nothing. E.g. after a reload moves the status from 38 to 39, btnReject hides and call, SMS
     * and chat show, but layoutBottom stays hidden from 38 because 39 does not touch it.
     */
    private void updateButtons(int statusCode) {
        switch (statusCode) {
            case 38:
                layoutPrice.setVisibility(View.GONE);
                btnReject.setVisibility(View.VISIBLE);
                layoutBottom.setVisibility(View.GONE);
                imgChat.setVisibility(View.GONE);
                break;
            case 39:
                layoutPrice.setVisibility(View.GONE);
                btnReject.setVisibility(View.GONE);
                imgCall.setVisibility(View.VISIBLE);
                imgSms.setVisibility(View.VISIBLE);
                imgChat.setVisibility(View.VISIBLE);
                break;
            case 42:
                layoutPrice.setVisibility(View.GONE);
                btnReject.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.VISIBLE);
                // Only this case relabels the payment button, using strPayment.
                btnPayment.setText(strPayment);
                imgCall.setVisibility(View.VISIBLE);
                imgSms.setVisibility(View.VISIBLE);
                imgChat.setVisibility(View.VISIBLE);
                break;
            case 47:
                layoutPrice.setVisibility(View.VISIBLE);
                layoutBottom.setVisibility(View.GONE);
                btnReject.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        return this.activity = (FragmentActivity) activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_detail;
    }

    @Override
    public void initViews() {
        setupViews();
    }

    @Override
    public void injectDependencies() {
        App.getInstance().getAppComponent().inject(this);
        presenter = new OrderDetailPresenterImpl(this, OrderDetailDataSource.getInstance(apiInterface));

        if (getArguments() != null) {
            // Without arguments orderId stays 0, and onResume then skips reloading.
            orderId = getArguments().getInt("int");
            title = getArguments().getString("String");
            logoUrl = getArguments().getString("String2");
            paymentData = getArguments().getString("String3");
        }
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public void releasePresenter() {
        presenter.stop();
    }

    @Override
    public String getTitle() {
        return strDetail;
    }

    @Override
    public void setPresenter(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.showSnackbar(activity, txtAddress, message);
    }

    @Override
    public void showServerError() {
        // Only stops the pull-to-refresh spinner; the overlay from showLoading is cleared only by
        // hideLoading.
        Refresh.setRefreshing(false);
        SnackbarHelper.showSnackbar(activity, txtAddress,
                activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void showLoading() {
        layout_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Clears both the refresh spinner and the overlay shown by showLoading.
        Refresh.setRefreshing(false);
        layout_loading.setVisibility(View.GONE);
    }

    @Override
    public void onOrderRejected(BaseResponse msg) {
        // The button is hidden at once, then the order is reloaded so updateButtons sets the
        // actions from the new status.
        btnReject.setVisibility(View.GONE);
        Toast.makeText(activity, msg.getUser_message() + "", Toast.LENGTH_SHORT).show();
        presenter.loadOrderDetail(orderId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOrderDetail(DetailOrder detailOrder) {

        if (detailOrder.getResults() != null) {

            results = detailOrder.getResults();
            serviceAdapter.setServices(detailOrder.getResults().getServices());
            // The tracking code is inserted into the R.string.peygiri format string.
            txtPeygiri.setText(activity.getResources().getString(R.string.peygiri, detailOrder.getResults().getTracking_code() + ""));

            // A missing address shows " - " here and leaves the coordinates at 0 and the title
            // empty, which map then reports as no location.
            txtAddress.setText((detailOrder.getResults().getAddress() != null) ?
                    detailOrder.getResults().getAddress().getAddress() : " - ");
            txtDateOrder.setText(detailOrder.getResults().getCreated_at() + "");
            txtState.setText(detailOrder.getResults().getStatus_title() + "");
            txtDescOrder.setText(detailOrder.getResults().getDescription() + "");
            txtFactorTotalPrice.setText(ActionHelper.formatPrice(String.valueOf(detailOrder.getResults().getTotal_price())) + " " + appSettings.getCurrency());
            workerMobile = (detailOrder.getResults().getWorker() != null) ?
                    detailOrder.getResults().getWorker().getMobile() : "";

            latitude = (detailOrder.getResults().getAddress() != null) ?
                    detailOrder.getResults().getAddress().getLat() : 0;
            longitude = (detailOrder.getResults().getAddress() != null) ?
                    detailOrder.getResults().getAddress().getLng() : 0;
            addressTitle = (detailOrder.getResults().getAddress() != null) ?
                    detailOrder.getResults().getAddress().getTitle() : "";


            if (detailOrder.getResults().getProvider() == null) {
                layoutProvider.setVisibility(View.GONE);
            } else {
                // Empty provider fields are skipped, which leaves whatever text the view already
                // had.
                if (!detailOrder.getResults().getProvider().getAddress().equals(""))
                    txtProviderDesc.setText(detailOrder.getResults().getProvider().getAddress() + "");
                if (!detailOrder.getResults().getProvider().getTitle().equals(""))
                    txtProviderName.setText(detailOrder.getResults().getProvider().getTitle() + "");
                layoutProvider.setVisibility(View.VISIBLE);
            }


            if (detailOrder.getResults().getWorker() != null) {
                requestManager
                        .load(detailOrder.getResults().getWorker().getAvatar())
                        .into(imgWorker);
                // The name is kept for chat, and the worker description is rendered as HTML.
                workerName = detailOrder.getResults().getWorker().getFirst_name() + " "
                        + detailOrder.getResults().getWorker().getLast_name();
                txtWorkerName.setText(workerName);
                if (!detailOrder.getResults().getWorker().getDescription().equals(""))
                    txtWorkerDesc.setText(Html.fromHtml(detailOrder.getResults().getWorker().getDescription() + ""));
                layoutWorker.setVisibility(View.VISIBLE);

            } else {
                layoutWorker.setVisibility(View.GONE);
            }
            // Runs last, after the cards are filled; nothing in this method changes when
            // getResults is null.
            updateButtons(detailOrder.getResults().getStatus_code());
        }

    }

    @Override
    public void onRefresh() {
        this.presenter.loadOrderDetail(orderId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes; 0 means no id was supplied.
        if (orderId != 0) {
            this.presenter.loadOrderDetail(orderId);
        }
    }


    void call() {
        // Uses the worker number cached by showOrderDetail, which is empty when the order has no
        // worker.
        ActionHelper.callPhone(activity, workerMobile);
    }

    void chat() {
        // Opens the chat for this order, passing the id as text and the cached worker name.
        Navigator.openActivity(activity, ChatActivity.class, false, String.valueOf(orderId), workerName);
    }

    void Sms() {
        ActionHelper.sendSms(activity, workerMobile);
    }

    void goNext() {
        // results is still null if the detail has not loaded yet.
        Navigator.openActivity(activity, PaymentActivity.class, false
                , results, title, logoUrl, paymentData);


    }

    void map() {
        // A latitude of 0 counts as no location; otherwise the cached coordinates and address
        // title open the map.
        if (latitude != 0) ActionHelper.openMap(activity, latitude, longitude, addressTitle);
        else
            Toast.makeText(activity, "محلی بر روی نقشه یافت نشد.", Toast.LENGTH_SHORT).show();

    }


    void reject() {
        // The reject request is sent only when the positive button is pressed; the negative button
        // just closes the dialog.
        new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setMessage(activity.getResources().getString(R.string.rejectOrderMsg))
                .setPositiveButton(activity.getResources().getString(R.string.yes), (dialog, which) -> {
                    presenter.rejectOrder(orderId);
                    dialog.dismiss();
                })
                .setNegativeButton(activity.getResources().getString(R.string.no), ((dialog, which) -> dialog.dismiss()))
                .show();
    }


}
