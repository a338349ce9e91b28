/*
 * Binds the payment screen's layout to PaymentActivity fields and click handlers in the
 * ButterKnife manner. The constructor looks up each required view and casts it to the field's
 * type. It wires five clickable views to giftCode, backPress, layoutAddCredit, cash and credit
 * through debounced listeners, and finally loads two colors and three strings into the activity.
 * unbind reverses all of this: it clears the activity's view fields, removes each listener and
 * drops its own references, and a second call throws.
 */
package co.brivedex.shahrdareman.features.activities.address.PaymentAddress;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Keeps the target and the clickable views so that unbind can undo every assignment made by the
 * constructor.
 */
public class PaymentActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected and rejected.
     */
    private PaymentActivity target;

    /**
     * These five views are held only so unbind can remove their click listeners.
     */
    private View viewGiftCode;

    private View viewBack;

    private View viewAddCredit;

    private View viewPayCash;

    private View viewPayCredit;

    public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from the layout or the view has another
        // type, so the layout must contain every id used here.
        target.edtGiftCode = Utils.findRequiredViewAsType(source, R.id.edtGiftCode, "field 'edtGiftCode'", EditText.class);
        // txtGiftCode is both a field and a click target. It is found once as a plain View, cast
        // for the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.txtGiftCode, "field 'txtGiftCode' and method 'giftCode'");
        target.txtGiftCode = Utils.castView(view, R.id.txtGiftCode, "field 'txtGiftCode'", TextView.class);
        viewGiftCode = view;
        // The debouncing listener collapses rapid repeat taps, so one double tap does not send the
        // discount code twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.giftCode();
            }
        });
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
        // The txtFactorNumber field is bound to the view with id txtTitle.
        target.txtFactorNumber = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtFactorNumber'", TextView.class);
        target.txtState = Utils.findRequiredViewAsType(source, R.id.txtState, "field 'txtState'", TextView.class);
        target.txtWalletPrice = Utils.findRequiredViewAsType(source, R.id.txtWalletPrice, "field 'txtWalletPrice'", TextView.class);
        target.txtTitleMarket = Utils.findRequiredViewAsType(source, R.id.txtTitleMarket, "field 'txtTitleMarket'", TextView.class);
        target.txtMarketDesc = Utils.findRequiredViewAsType(source, R.id.txtMarketDesc, "field 'txtMarketDesc'", TextView.class);
        target.txtOldPrice = Utils.findRequiredViewAsType(source, R.id.txtOldPrice, "field 'txtOldPrice'", TextView.class);
        target.txtDiscontMsg = Utils.findRequiredViewAsType(source, R.id.txtDiscontMsg, "field 'txtDiscontMsg'", TextView.class);
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
        target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txtTotalPrice, "field 'txtTotalPrice'", TextView.class);
        target.txtCreditMsg = Utils.findRequiredViewAsType(source, R.id.txtCreditMsg, "field 'txtCreditMsg'", TextView.class);
        target.LoadingDiscont = Utils.findRequiredViewAsType(source, R.id.LoadingDiscont, "field 'LoadingDiscont'", AVLoadingIndicatorView.class);
        target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
        // showLoading and showContent hide and show this card.
        target.cardView = Utils.findRequiredViewAsType(source, R.id.CardView, "field 'cardView'", CardView.class);
        // The back image has no field; it is looked up only to attach the listener that calls
        // backPress.
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'backPress'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backPress();
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutAddCredit, "method 'layoutAddCredit'");
        viewAddCredit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.layoutAddCredit();
            }
        });
        // The cash and credit layouts call methods that set the payment type before any confirm
        // dialog opens.
        view = Utils.findRequiredView(source, R.id.layoutPayCash, "method 'cash'");
        viewPayCash = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cash();
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutPayCredit, "method 'credit'");
        viewPayCredit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.credit();
            }
        });

        // Colors and strings are read from the layout's context after all views are bound. The
        // activity uses them for the gift-code label and the credit messages.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.colorTxtGiftCode = ContextCompat.getColor(context, R.color.txtGiftCode);
        target.colorTitle2 = ContextCompat.getColor(context, R.color.title2);
        target.strAddAddressFirst = res.getString(R.string.addAddressFirst);
        target.strNoCredit = res.getString(R.string.noCredit);
        target.strHaveCredit = res.getString(R.string.haveCredit);
    }

    /**
     * Throws IllegalStateException on a second call. Otherwise it clears target before anything
     * else.
     */
    @Override
    public void unbind() {
        PaymentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtGiftCode = null;
        target.txtGiftCode = null;
        target.imgLogo = null;
        target.txtFactorNumber = null;
        target.txtState = null;
        target.txtWalletPrice = null;
        target.txtTitleMarket = null;
        target.txtMarketDesc = null;
        target.txtOldPrice = null;
        target.txtDiscontMsg = null;
        target.txtPrice = null;
        target.txtDate = null;
        target.txtTotalPrice = null;
        target.txtCreditMsg = null;
        target.LoadingDiscont = null;
        target.layout_loading = null;
        target.cardView = null;

        // Removing the listeners drops the anonymous classes that captured target, so the views no
        // longer reference the activity.
        viewGiftCode.setOnClickListener(null);
        viewGiftCode = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewAddCredit.setOnClickListener(null);
        viewAddCredit = null;
        viewPayCash.setOnClickListener(null);
        viewPayCash = null;
        viewPayCredit.setOnClickListener(null);
        viewPayCredit = null;
    }
}
