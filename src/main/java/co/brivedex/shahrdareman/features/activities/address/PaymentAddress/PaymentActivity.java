/*
 * Runs the screen where the user pays for one order, in cash or from a wallet balance, with an
 * optional discount code. The order and the shop's title, logo and description come from the
 * launch intent. The presenter then fetches the wallet balance and, once that arrives, the bank
 * list, and it answers through the view methods here. The order's total price is the figure that
 * every credit check and top-up prefill compares against, and a successful discount overwrites it.
 * A cash or credit tap sets the payment type and opens the confirm dialog (credit only when the
 * balance covers the total), and the dialog's OK sends the payment; wallet top-up goes through a
 * separate bank-selection dialog.
 */
package co.brivedex.shahrdareman.features.activities.address.PaymentAddress;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.Core.customViews.dialog.ConfirmDialog;
import co.brivedex.shahrdareman.Core.customViews.dialog.PaymentDialog;
import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.DetailOrder;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.DiscountResponse;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.PaymentRequest;
import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.data.home.AppMenuResponse;
import co.brivedex.shahrdareman.data.payment.BankListResponse;
import co.brivedex.shahrdareman.data.payment.PaymentResponse;
import co.brivedex.shahrdareman.data.payment.WalletChargeRequest;
import co.brivedex.shahrdareman.utils.navigation.Navigator;
import co.brivedex.shahrdareman.snackbar.SnackbarHelper;
import co.brivedex.shahrdareman.utils.helper.ActionHelper;
import co.brivedex.shahrdareman.features.activities.BaseActivity.ActivityMarker;
import co.brivedex.shahrdareman.features.activities.mainActivity.MainActivity;

import com.bumptech.glide.RequestManager;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class PaymentActivity extends ActivityMarker implements PaymentView,
        ConfirmDialog.ConfirmDialogListener, PaymentDialog.PaymentDialogListener
        , TextWatcher {

    /**
     * Injected before injectDependencies reads it, and passed only to PaymentApiImpl.getInstance,
     * which keeps the first interface it ever receives.
     */
    ApiInterface apiInterface;

    EditText edtGiftCode;
    TextView txtGiftCode;
    ImageView imgLogo;
    TextView txtFactorNumber;
    TextView txtState;
    TextView txtWalletPrice;
    TextView txtTitleMarket;
    TextView txtMarketDesc;
    TextView txtOldPrice;
    TextView txtDiscontMsg;
    TextView txtPrice;
    TextView txtDate;
    TextView txtTotalPrice;
    TextView txtCreditMsg;
    AVLoadingIndicatorView LoadingDiscont;
    ConstraintLayout layout_loading;
    CardView cardView;
    Retrofit retrofit;

    // payment type code: 48 for cash, 50 for wallet credit
    private int walletBalance, paymentType = 48;
    /**
     * selectedBankCode stays empty until submitBankSelection finds a selected bank. onDialogOk
     * sends whatever it holds with every payment request, cash ones included.
     */
    private String marketTitle, marketLogoUrl, marketDesc, selectedBankCode = "";
    /**
     * Unwrapped from the intent's "list" extra. showDiscount lowers its total price in place, so
     * every later check sees the discounted figure.
     */
    private DetailOrder.Results order;
    private PaymentPresenter presenter;
    private co.brivedex.shahrdareman.Core.customViews.dialog.PaymentDialog dialog;
    private co.brivedex.shahrdareman.Core.customViews.dialog.ConfirmDialog payDialog;
    /**
     * Starts empty rather than null, so layoutAddCredit can test its size before the server list
     * arrives.
     */
    private List<co.brivedex.shahrdareman.data.payment.BankListResponse.BankItem> bankList = new ArrayList<>();
    private PaymentActivity activity;

    RequestManager imageLoader;

    co.brivedex.shahrdareman.data.preferences.AppConfig currencyHelper;


    /**
     * These colors and strings are filled from resources by the view binding constructor, not by
     * this class.
     */
    int  colorTxtGiftCode, colorTitle2;
    String strAddAddressFirst, strNoCredit, strHaveCredit;
    /**
     * Requires order, imageLoader and currencyHelper to be set by injectDependencies. Builds both
     * dialogs, starts the data load and fills the fields that do not depend on server replies.
     */
    @SuppressLint("SetTextI18n")
    private void initViews() {
        dialog = new co.brivedex.shahrdareman.Core.customViews.dialog.PaymentDialog(activity, this, imageLoader);
        payDialog = new co.brivedex.shahrdareman.Core.customViews.dialog.ConfirmDialog(activity, this);
        edtGiftCode.addTextChangedListener(this);
        // Only the app menu is requested here. showAppMenu asks for the bank list once the menu
        // arrives, so the two loads run one after the other.
        presenter.loadAppMenu();

        // A null date or status shows " - " instead of the text "null".
        txtDate.setText(order.getDo_date() != null ? "" + order.getDo_date() : " - ");
        txtState.setText(order.getStatus_title() != null ? "" + order.getStatus_title() : " - ");
        imageLoader.load(marketLogoUrl).into(imgLogo);
        txtTitleMarket.setText(marketTitle);
        txtMarketDesc.setText(marketDesc);
        // Both price views start with the same total. Only txtPrice changes when a discount
        // applies, so txtTotalPrice keeps the original.
        txtPrice.setText(ActionHelper.formatPrice(String.valueOf(order.getTotal_price())) + " " + currencyHelper.getCurrency());
        txtTotalPrice.setText(ActionHelper.formatPrice(String.valueOf(order.getTotal_price())) + " " + currencyHelper.getCurrency());
    }

    /**
     * requestWindowFeature must be called before the content view is set, so the window setup
     * comes first. Injection has to precede the presenter line because that line reads
     * apiInterface.
     */
    @Override
    public void injectDependencies() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((App) getApplication()).getAppComponent().inject(this);
        presenter = new PaymentAddressPresenter(this, PaymentApiImpl.getInstance(apiInterface));
        activity = this;
        // The extras "String", "String2" and "String3" fill the title, logo image and description
        // views in initViews.
        if (getIntent() != null) {
            order = org.parceler.Parcels.unwrap(getIntent().getParcelableExtra("list"));
            marketTitle = getIntent().getStringExtra("String");
            marketLogoUrl = getIntent().getStringExtra("String2");
            marketDesc = getIntent().getStringExtra("String3");

        }

    }

    /**
     * Stops the presenter, the same call onPause makes.
     */
    @Override
    public void releasePresenter() {
        presenter.stop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        initViews();

    }


    /**
     * Locks the code field so only one code can be applied. Shows the discounted price with the
     * old total struck through, then makes the new price the order total.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showDiscount(DiscountResponse discountResponse) {
        edtGiftCode.setEnabled(false);
        txtPrice.setText(ActionHelper.formatPrice("" + discountResponse.getResults().getPrice()) + " " + currencyHelper.getCurrency());
        txtOldPrice.setVisibility(View.VISIBLE);
        txtOldPrice.setPaintFlags(txtOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        txtOldPrice.setText(ActionHelper.formatPrice("" + order.getTotal_price()) + " " + currencyHelper.getCurrency());
        // The saving is the original total minus the discounted price, e.g. 120000 - 90000 =
        // 30000, and the credit message is then judged against the new price.
        int price = order.getTotal_price() - discountResponse.getResults().getPrice();
        txtDiscontMsg.setVisibility(View.VISIBLE);
        txtDiscontMsg.setText(activity.getResources().getString(R.string.msgPriceDiscont
                , ActionHelper.formatPrice("" + price) + " " + currencyHelper.getCurrency()));
        // From here on the discounted price is the one to pay (wallet check, top-up shortfall).
        order.setTotal_price(discountResponse.getResults().getPrice());
        // Example: a balance of 95000 against the new total of 90000 switches the message to the
        // have-credit text.
        txtCreditMsg.setText(walletBalance >= order.getTotal_price() ? strHaveCredit : strNoCredit);
    }

    /**
     * Requests the bank list first, even when order is null. The wallet balance is stored and
     * compared only when an order exists. Example: a balance of 100000 against a total of 120000
     * gives the no-credit message.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showAppMenu(AppMenuResponse appMenu) {
        presenter.loadBankList();
        if (order != null) {
            txtWalletPrice.setText(ActionHelper.formatPrice(String.valueOf(appMenu.getResults().getWalletBalance())) + " " + currencyHelper.getCurrency());
            walletBalance = appMenu.getResults().getWalletBalance();
            txtCreditMsg.setText(walletBalance >= order.getTotal_price() ? strHaveCredit : strNoCredit);
        }
    }

    /**
     * A null results object leaves the previous list in place. Any exception while reading is
     * swallowed, and the list stays unchanged. layoutAddCredit also tests bankList for null before
     * using it.
     */
    @Override
    public void setBankList(BankListResponse bankListResponse) {
        try {
            if (bankListResponse.getResults() != null)
                bankList = bankListResponse.getResults().getBanks();
        } catch (Exception ignored) {
        }
    }

    /**
     * Closes the bank dialog first, then hands the server-supplied URL to ActionHelper.openUrl.
     */
    @Override
    public void openPaymentUrl(PaymentResponse paymentResponse) {
        dialog.dismissDialog();
        ActionHelper.openUrl(activity, paymentResponse.getResults().getUrl());
    }

    @Override
    public void setPresenter(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Errors appear as a snackbar anchored to txtDate.
     */
    @Override
    public void showError(String errorMsg) {
        SnackbarHelper.showSnackbar(activity, txtDate, errorMsg);
    }

    @Override
    public void showServerError() {
        SnackbarHelper.showSnackbar(activity, txtDate, activity.getResources().getString(R.string.serverErorr));
    }

    /**
     * The apply label is enabled and colored with colorTxtGiftCode only while the field holds at
     * least one character. Emptying the field greys the label with colorTitle2 and disables it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().length() > 0) {
            txtGiftCode.setTextColor(colorTxtGiftCode);
            txtGiftCode.setEnabled(true);
        } else {
            txtGiftCode.setEnabled(false);
            txtGiftCode.setTextColor(colorTitle2);
        }
    }

    @Override
    public void showContent() {
        layout_loading.setVisibility(View.GONE);
        cardView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the server's user message, leaves this screen through onBackPressed, and then starts
     * MainActivity.
     */
    @SuppressLint("ShowToast")
    @Override
    public void onPaymentFinished(PaymentResponse paymentResponse) {
        Toast.makeText(activity, paymentResponse.getUser_message(), Toast.LENGTH_LONG).show();
        onBackPressed();
        Navigator.startActivity(activity, MainActivity.class, true);
    }

    void backPress() {
        onBackPressed();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    /**
     * showLoading and showContent are exact opposites: each swaps the loading layout and the
     * content card.
     */
    @Override
    public void showLoading() {
        cardView.setVisibility(View.GONE);
        layout_loading.setVisibility(View.VISIBLE);
    }

    void cash() {
        // Cash sets the payment type to 48 before the confirm dialog, and onDialogOk sends
        // whatever type was last chosen.
        paymentType = 48;
        // The dialog is shown first and then given its buttons, title and texts; credit repeats
        // the same setup.
        payDialog.showDialog();
        payDialog.showOkButton();
        payDialog.showTitle();
        payDialog.showCancelButton();
        payDialog.setOkText(activity.getResources().getString(R.string.dialogPayOk));
        payDialog.setCancelText(activity.getResources().getString(R.string.dialogPayCancel));
        payDialog.setTitle(activity.getResources().getString(R.string.dialogPay));
        payDialog.setMessage(activity.getResources().getString(R.string.dialogPayMsg));
    }

    /**
     * Sets the type to 50 even when the balance is short, but then no dialog opens, so nothing is
     * sent, and a later cash tap resets the type to 48. Example: a balance of 50000 against a
     * total of 60000 skips the dialog and shows the no-credit snackbar.
     */
    void credit() {
        paymentType = 50;
        // Wallet payment needs the balance to cover the order total, the discounted price once a
        // code applies.
        if (walletBalance >= order.getTotal_price()) {
            payDialog.showDialog();
            payDialog.showOkButton();
            payDialog.showTitle();
            payDialog.showCancelButton();
            payDialog.setOkText(activity.getResources().getString(R.string.dialogPayOk));
            payDialog.setCancelText(activity.getResources().getString(R.string.dialogPayCancel));
            payDialog.setTitle(activity.getResources().getString(R.string.dialogPay));
            payDialog.setMessage(activity.getResources().getString(R.string.dialogPayMsg));
        } else
            SnackbarHelper.showSnackbar(activity, txtCreditMsg, strNoCredit);
    }

    /**
     * Swaps the apply label for a spinner while a code is checked; hideDiscountLoading swaps them
     * back.
     */
    @Override
    public void showDiscountLoading() {
        txtGiftCode.setVisibility(View.GONE);
        LoadingDiscont.setVisibility(View.VISIBLE);
    }

    /**
     * The code is sent as typed, together with the order id. When ActionHelper.isNotEmpty rejects
     * the text, only an error is set on the field.
     */
    void giftCode() {
        if (ActionHelper.isNotEmpty(edtGiftCode.getText().toString())) {
            edtGiftCode.setError(null);
            presenter.applyDiscount(order.getId(), edtGiftCode.getText().toString());
        } else
            edtGiftCode.setError(activity.getResources().getString(R.string.error_field_required));
    }


    @Override

    public void onDialogCancel() {
        payDialog.dismissDialog();
    }

    /**
     * Closes the confirm dialog and leaves the rest to ActionHelper.handleNetworkError.
     */
    @Override
    public void onNetworkError() {
        payDialog.dismissDialog();
        ActionHelper.handleNetworkError(activity);
    }

    /**
     * Sends the payment for this order with the type last set by cash or credit and the current
     * bank code.
     */
    @Override
    public void onDialogOk() {
        payDialog.dismissDialog();
        presenter.requestPayment(order.getId(), PaymentRequest.create(paymentType, selectedBankCode));
    }

    /**
     * Opens the bank dialog and, when the total exceeds the balance, prefills the shortfall: a
     * total of 120000 and a balance of 70000 prefill 50000. A covered total leaves the price
     * unset. With no banks loaded, it shows a toast and requests the list again.
     */
    void layoutAddCredit() {
        if (bankList != null && bankList.size() > 0) {
            dialog.showDialog();
            dialog.setBankList(bankList);
            if (order.getTotal_price() > walletBalance) {
                int amount = (order.getTotal_price() - walletBalance);
                dialog.setPrice(String.valueOf(amount));
            }
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.bankNotFound), Toast.LENGTH_SHORT).show();
            presenter.loadBankList();
        }
    }

    /**
     * The loop keeps the code of the last selected bank. selectedBankCode is not reset here, so a
     * code from an earlier submission remains when none is selected now. The bank is checked
     * before the amount, and the amount goes to the wallet charge as the dialog's raw string.
     */
    @Override
    public void submitBankSelection() {
        dialog.dismissDialog();
        for (int i = 0; i < bankList.size(); i++)
            if (bankList.get(i).isSelected())
                selectedBankCode = bankList.get(i).getCode();

        if (selectedBankCode.equals(""))
            Toast.makeText(activity, activity.getResources().getString(R.string.selectBank), Toast.LENGTH_SHORT).show();
        else if (!dialog.getPrice().equals(""))
            presenter.requestWalletCharge(WalletChargeRequest.create(dialog.getPrice(), selectedBankCode));
        else
            Toast.makeText(activity, activity.getResources().getString(R.string.setPrice), Toast.LENGTH_SHORT).show();
    }

    /**
     * Every pause stops the presenter and every resume starts it again, so its start and stop
     * calls pair with the activity's lifecycle.
     */
    @Override
    public void onPause() {
        super.onPause();
        presenter.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void hideDiscountLoading() {
        txtGiftCode.setVisibility(View.VISIBLE);
        LoadingDiscont.setVisibility(View.GONE);
    }
}
