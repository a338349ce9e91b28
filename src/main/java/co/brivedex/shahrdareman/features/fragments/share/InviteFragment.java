/*
 * Screen that loads the user's invite code and lets them share it. initViews asks an
 * InvitePresenter, built over the singleton InviteRepository, for the invite; showInvite then
 * animates the code into the Typewriter view and builds the text that shareClick sends through
 * ShareHelper. releasePresenter stops the presenter, cancelling any pending request.
 */
package co.brivedex.shahrdareman.features.fragments.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.Core.customViews.Typewriter;
import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.common.share.ShareHelper;
import co.brivedex.shahrdareman.data.home.InviteResponse;
import co.brivedex.shahrdareman.ui.base.BaseFragment;

public class InviteFragment extends BaseFragment implements InviteView {

    String strPersonInvite, strInvite;
    Typewriter edtCode;
    TextView txtPersonInvite;
    ApiInterface apiInterface;
    /**
     * Stays empty until showInvite runs, so sharing before that sends an empty text.
     */
    private String shareText = "";
    private FragmentActivity activity;
    private InvitePresenterContract presenter;
    private ProgressDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invite;
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public String getTitle() {
        return strInvite;
    }

    @Override
    public void injectDependencies() {
        // Injection must come first: it fills apiInterface, which the repository needs on the next
        // line.
        App.getInstance().getAppComponent().inject(this);

        // The presenter constructor also calls setPresenter with itself, so this field holds the
        // same object either way.
        this.presenter = new InvitePresenter(this, InviteRepository.getInstance(apiInterface));

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showInvite(InviteResponse inviteResponse) {
        edtCode.setCharacterDelay(150L);
        // A null or empty invite code is shown as " - ".
        edtCode.animateText(inviteResponse.getResults().getCode() != null
                && !inviteResponse.getResults().getCode().equals("")
                ? inviteResponse.getResults().getCode() : " - ");

        // Share text is the server text, a line break, then the label and the code with the same
        // fallback; for code "AB12" it ends with the label followed by "AB12", for an empty code
        // with " - ".
        shareText = inviteResponse.getResults().getText() + "\n " + "کد معرف : "
                + (inviteResponse.getResults().getCode() != null
                && !inviteResponse.getResults().getCode().equals("")
                ? inviteResponse.getResults().getCode() : " - ");
    }

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        // The cast throws ClassCastException if the host activity is not a FragmentActivity.
        this.activity = (FragmentActivity) activity;
        return this.activity;
    }

    @Override
    public void initViews() {
        loadInvite();
    }

    @Override
    public void releasePresenter() {
        presenter.stop();
    }

    /**
     * Configures a progress dialog (it is not shown) and starts the invite request.
     */
    private void loadInvite() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.please_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);

        presenter.requestInvite();
    }

    @Override
    public void showError() {


    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void setPresenter(InvitePresenterContract presenter) {
        this.presenter = presenter;

    }

    void shareClick() {
        // Shares the current shareText with the app name as its title.
        ShareHelper.shareText(activity, activity.getResources().getString(R.string.app_name), "" + shareText);
    }
}
