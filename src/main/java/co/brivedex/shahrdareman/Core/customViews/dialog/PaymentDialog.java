/*
 * Shows an untitled dialog holding a list of bank gateways and an amount field. Selection is
 * handled here: a tap marks one item of the list given to setBankList as selected and refreshes
 * the adapter. The submit button only signals the listener, which then reads the chosen item from
 * its own list and the amount from getPrice. setLoading swaps the submit button for the loading
 * indicator while a request is running.
 */
package co.brivedex.shahrdareman.Core.customViews.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.adapter.PaymentGateWayAdapter;
import co.brivedex.shahrdareman.data.payment.BankListResponse;
import co.brivedex.shahrdareman.data.payment.PaymentGateways;

import com.bumptech.glide.RequestManager;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a bank gateway (one choice, written to the given items with setSelected) and an amount;
 * submit tells the listener, which reads the selection and getPrice.
 */
public class PaymentDialog {

    private final Dialog dialog;
    private final PaymentGateWayAdapter adapter;
    private final EditText edtPrice;
    private final Button btnSubmit;
    private final AVLoadingIndicatorView loadingView;
    /**
     * Starts empty, so a tap before setBankList changes nothing.
     */
    private List<BankListResponse.BankItem> banks = new ArrayList<>();

    public PaymentDialog(Activity activity, PaymentDialogListener listener, RequestManager requestManager) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_payment);
        edtPrice = dialog.findViewById(R.id.edtPrice);
        btnSubmit = dialog.findViewById(R.id.btnSubmitPayment);
        loadingView = dialog.findViewById(R.id.LoadingPayment);
        adapter = new PaymentGateWayAdapter(requestManager);
        adapter.setListener(new PaymentGateWayAdapter.GatewayClickListener() {
            @Override
            public void onGatewaySelected(int position) {
                // Writes every item, so at most one stays selected. For example, with three banks
                // and position 1, the flags become false, true, false. A position outside the list
                // clears them all.
                for (int i = 0; i < banks.size(); i++)
                    banks.get(i).setSelected(i == position);
                // A full refresh, since both the previously selected row and the new one change.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onGatewayItemSelected(int position, PaymentGateways.Gateway gateway) {
                // a disabled gateway cannot be chosen
            }
        });
        RecyclerView rvBanks = dialog.findViewById(R.id.rvBanks);
        // The gateways are shown as a vertical list.
        rvBanks.setLayoutManager(new LinearLayoutManager(activity));
        rvBanks.setAdapter(adapter);
        // No data is passed here; the listener pulls the price and the selection itself.
        btnSubmit.setOnClickListener(v -> listener.submitBankSelection());
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public void setBankList(List<BankListResponse.BankItem> banks) {
        // Kept by reference, so the selection loop writes into the caller's own items. The adapter
        // gets a new list holding those same items: later additions to the caller's list do not
        // reach it, but selected flags do.
        this.banks = banks;
        adapter.setGateways(new ArrayList<>(banks));
    }

    public void setPrice(String price) {
        edtPrice.setText(price);
    }

    public String getPrice() {
        // Surrounding spaces are dropped, so "  120 " gives "120", and an empty field gives "".
        return edtPrice.getText().toString().trim();
    }

    /**
     * While a request runs the submit button gives way to the loading indicator.
     */
    public void setLoading(boolean loading) {
        // INVISIBLE keeps the button's space, so the dialog does not change size while loading.
        btnSubmit.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public interface PaymentDialogListener {
        void submitBankSelection();
    }
}
