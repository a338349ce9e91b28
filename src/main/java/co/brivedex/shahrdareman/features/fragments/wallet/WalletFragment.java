/*
 * Shows the wallet screen: the balance, a list of past transactions, and a charge flow that picks
 * a bank and opens a payment URL. WalletPresenterImpl drives it. Setup requests the transactions,
 * each successful transaction load then fetches the bank list, and the charge buttons open a
 * PaymentDialog whose submit comes back through submitBankSelection. State shared across these
 * calls is bankList, filled by showBankList and read by chargeClick and submitBankSelection, plus
 * the single PaymentDialog built in setupRecyclerView.
 */
package co.brivedex.shahrdareman.features.fragments.wallet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.Core.customViews.dialog.PaymentDialog;
import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.adapter.WalletTransactionAdapter;
import co.brivedex.shahrdareman.utils.helper.ActionHelper;
import co.brivedex.shahrdareman.data.payment.BankListResponse;
import co.brivedex.shahrdareman.data.payment.PaymentResponse;
import co.brivedex.shahrdareman.data.payment.TransactionsResponse;
import co.brivedex.shahrdareman.data.payment.WalletChargeRequest;
import co.brivedex.shahrdareman.ui.base.BaseFragment;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class WalletFragment extends BaseFragment implements WalletView, PaymentDialog.PaymentDialogListener {

    RequestManager glideRequestManager;
    ApiInterface apiService;

    RecyclerView rvTransaction;
    TextView empty_title1;
    TextView empty_title2;
    ImageView empty_image;
    Button empty_btn;
    RelativeLayout empty_view;
    ConstraintLayout layout_loading;
    TextView txtMoney;

    String strWallet, strNoHeader;

    /**
     * Starts empty, so chargeClick reports no gateway until showBankList replaces it; chargeClick
     * treats both null and empty as having no banks.
     */
    private List<BankListResponse.BankItem> bankList = new ArrayList<>();
    private FragmentActivity activity;

    /**
     * An empty string means no bank has been chosen; submitBankSelection tests for it before
     * charging.
     */
    private String selectedBankId = "";
    private PaymentDialog paymentDialog;
    private WalletPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet;
    }

    @Override
    public String getTitle() {
        return strWallet;
    }

    @Override
    public void initViews() {
        setupRecyclerView();
    }

    /**
     * Injection has to come first, because getInstance reads apiService. WalletPresenterImpl's
     * constructor also calls setPresenter with itself, so both assignments hold the same object.
     */
    @Override
    public void injectDependencies() {
        App.getInstance().getAppComponent().inject(this);
        presenter = new WalletPresenterImpl(this, WalletDataSourceImpl.getInstance(apiService));
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public void releasePresenter() {
        presenter.stop();
    }

    /**
     * Needs activity, glideRequestManager and presenter to be set already. The dialog is created
     * once here and reused for every charge, and loading the transactions starts the chain that
     * later fetches the bank list.
     */
    private void setupRecyclerView() {
        paymentDialog = new PaymentDialog(activity, this, glideRequestManager);
        rvTransaction.setLayoutManager(new LinearLayoutManager(activity));
        presenter.loadTransactions();
    }

    @Override
    public void showError() {
        Toast.makeText(activity, activity.getResources().getString(R.string.serverErorr), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showBankList(BankListResponse response) {
        // Any exception while reading the response is swallowed, leaving bankList as it was.
        try {
            if (response.getResults() != null) bankList = response.getResults().getBanks();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void showChargeResult(PaymentResponse response) {
        paymentDialog.dismissDialog();
        ActionHelper.openUrl(activity, response.getResults().getUrl());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showTransactions(TransactionsResponse response) {
        // Every transaction load also refreshes the bank list, so the charge dialog has gateways
        // ready.
        presenter.loadBankList();
        if (response.getResults() != null) {
            // The balance is shown whenever results exist, even when there are no transactions,
            // with a fixed currency suffix after the formatted number.
            txtMoney.setText(ActionHelper.formatPrice(String.valueOf(response.getResults().getBalance())) + " ريال ");
        }
        // State 2 hides the empty layer only when at least one transaction exists; null results or
        // a null or empty list fall through to state 0.
        if (response.getResults() != null && response.getResults().getTransactions() != null && response.getResults().getTransactions().size() > 0) {
            showEmptyState(2);
            WalletTransactionAdapter adapter = new WalletTransactionAdapter(activity, response.getResults());
            adapter.setItems(response.getResults().getTransactions());
            rvTransaction.setAdapter(adapter);
            rvTransaction.setNestedScrollingEnabled(false);

        } else showEmptyState(0);
    }

    @Override
    public void setPresenter(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        this.activity = (FragmentActivity) activity;
        return this.activity;
    }

    @Override
    public void hideLoading() {
        layout_loading.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        layout_loading.setVisibility(View.VISIBLE);
    }

    /**
     * Reached from both the layoutNext and btn clicks. With no banks loaded it shows a fixed toast
     * and asks for the list again instead of opening the dialog.
     */
    void chargeClick() {
        if (bankList != null && bankList.size() > 0) {
            paymentDialog.showDialog();
            paymentDialog.setBankList(bankList);
        } else {
            Toast.makeText(activity, "درگاهی برای شما یافت نشد !", Toast.LENGTH_SHORT).show();
            presenter.loadBankList();
        }
    }

    /**
     * 0 shows the no-charge image and text, 1 the no-internet ones, and 2 hides the layer. Any
     * other value leaves the layer visible with whatever it showed before, and empty_title2 and
     * empty_btn are never changed here.
     */
    private void showEmptyState(int state) {
        empty_view.setVisibility(View.VISIBLE);
        switch (state) {
            case 0:
                empty_image.setImageResource(R.drawable.empty_report);
                empty_title1.setText(activity.getResources().getString(R.string.chargeEmpty));
                break;

            case 1:
                empty_image.setImageResource(R.drawable.net);
                empty_title1.setText(activity.getResources().getString(R.string.nointernet));
                break;

            case 2:
                empty_view.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void hideChargeLoading() {
        paymentDialog.setLoading(false);
    }

    @Override
    public void submitBankSelection() {
        // Scans every bank; if several are flagged as selected, the code of the last one wins.
        for (int i = 0; i < bankList.size(); i++) {
            if (bankList.get(i).isSelected()) {
                selectedBankId = bankList.get(i).getCode();
            }
        }
        // The bank is checked before the amount, so with no bank the select-bank toast shows even
        // when no price was entered. An empty price string gives the set-price toast and sends no
        // request.
        if (selectedBankId.equals("")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.selectBank), Toast.LENGTH_SHORT).show();
        } else if (!paymentDialog.getPrice().equals("")) {
            presenter.charge(WalletChargeRequest.create(paymentDialog.getPrice(), selectedBankId));
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.setPrice), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showChargeLoading() {
        paymentDialog.setLoading(true);
    }
}
