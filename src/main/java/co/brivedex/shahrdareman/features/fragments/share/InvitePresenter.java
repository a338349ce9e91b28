/*
 * Presenter that requests the user's invite data and passes it to an InviteView: the request runs
 * on an I/O thread with retries, results arrive on the main thread, and each subscription is
 * tracked so stop() can cancel it. Unlike the service and sub-category presenters it drives no
 * loading state, since onStart and onFinish do nothing.
 */
package co.brivedex.shahrdareman.features.fragments.share;

import android.util.Log;

import co.brivedex.shahrdareman.rx.CallbackObserver;
import co.brivedex.shahrdareman.common.constants.RetryPolicy;
import co.brivedex.shahrdareman.data.home.InviteResponse;

public class InvitePresenter implements InvitePresenterContract {

    private final InviteView view;
    private final InviteDataSource model;
    private final io.reactivex.disposables.CompositeDisposable disposables;

    public InvitePresenter(InviteView view, InviteDataSource model) {
        this.view = view;
        this.model = model;


        disposables = new io.reactivex.disposables.CompositeDisposable();

        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {
        // Disposes in-flight requests while keeping the container reusable for a later
        // requestInvite.
        disposables.clear();
    }
    @Override
    public void requestInvite() {
        model.sendInvite()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .retry(RetryPolicy.RETRY_COUNT)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<InviteResponse>() {
                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onSuccess(InviteResponse inviteResponse) {

                        // Only a success value of 1 shows the invite; any other value passes the
                        // server's user message to the view.
                        if (inviteResponse.getSuccess() == 1) {
                            view.showInvite(inviteResponse);
                        } else {
                            view.showMessage("" + inviteResponse.getUser_message());
                        }


                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        // Reached once the retries are used up; the throwable's message goes to
                        // the debug log under the tag "onError".
                        view.showError();
                        Log.d("onError", ": " + throwable.getMessage());
                    }

                    @Override
                    protected void onStart() {
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                        disposables.add(d);
                    }
                });
    }


}
