package co.brivedex.shahrdareman.features.fragments.share;

import android.util.Log;

import co.brivedex.shahrdareman.rx.CallbackObserver;
import co.brivedex.shahrdareman.common.network.RetryPolicy;
import co.brivedex.shahrdareman.data.invite.InviteResponse;

/**
 * Loads the invite code and routes the result to the view; no loading state is shown.
 */
public class InvitePresenter implements InvitePresenterContract {

    private final InviteView view;
    private final InviteDataSource model;
    private final f.b.y.a_2 disposables;

    public InvitePresenter(InviteView view, InviteDataSource model) {
        this.view = view;
        this.model = model;


        disposables = new f.b.y.a_2();

        this.view.setPresenter(this);
    }

    @Override
    public void stop() {
        // Disposes every request added in onSubscribe so no callback reaches a destroyed fragment.
        disposables.a();
    }
    @Override
    public void requestInvite() {
        // Background subscribe, up to RetryPolicy.RETRY_COUNT retries on error, results on the
        // main thread.
        model.sendInvite()
                .subscribeOn(f.b.f0.b_2.b())
                .retry(RetryPolicy.RETRY_COUNT)
                .observeOn(f.b.x.b.a_2.a())
                .subscribe(new CallbackObserver<InviteResponse>() {
                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onSuccess(InviteResponse inviteResponse) {

                        // Only success == 1 is treated as a valid invite; anything else shows the
                        // user message.
                        if (inviteResponse.getSuccess() == 1) {
                            view.showInvite(inviteResponse);
                        } else {
                            view.showMessage("" + inviteResponse.getUser_message());
                        }


                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        view.showError();
                        Log.d("onError", ": " + throwable.getMessage());
                    }

                    @Override
                    protected void onStart() {
                    }

                    @Override
                    public void onSubscribe(f.b.y.b_2 d) {

                        // Tracked so stop() can cancel this request.
                        disposables.c(d);
                    }
                });
    }


}
