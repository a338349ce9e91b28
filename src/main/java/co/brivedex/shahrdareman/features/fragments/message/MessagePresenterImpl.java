/*
 * Loads messages for a MessageView. loadMessages subscribes to the data source on the IO
 * scheduler, retries on error, and delivers results to the view on the Android main thread. Each
 * subscription is kept in a CompositeDisposable so that stop can cancel outstanding loads.
 */
package co.brivedex.shahrdareman.features.fragments.message;

import android.util.Log;

import co.brivedex.shahrdareman.Models.Messages.Messages;
import co.brivedex.shahrdareman.common.constants.RetryPolicy;
import co.brivedex.shahrdareman.rx.CallbackObserver;

import io.reactivex.disposables.CompositeDisposable;

public class MessagePresenterImpl implements MessagePresenter {

    private final MessageView view;
    private final MessageDataSource dataSource;
    private final CompositeDisposable disposables;

    public MessagePresenterImpl(MessageView messageView, MessageDataSource dataSource) {

        this.view = messageView;
        this.dataSource = dataSource;
        this.disposables = new CompositeDisposable();
        // Registers itself with the view, so creating the presenter is enough to connect the two.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {
        // Unlike dispose, clear leaves the container usable, so loadMessages still works after
        // stop.
        disposables.clear();
    }

    @Override
    public void loadMessages() {
        // Network work runs off the main thread, while the callbacks, which touch views, run on
        // it. retry resubscribes up to RetryPolicy.RETRY_COUNT times before onFailure sees the
        // error.
        dataSource.getMessages()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .retry(RetryPolicy.RETRY_COUNT)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<Messages>() {


                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(Messages messages) {

                        // Only success == 1 counts as data. Any other value shows the server's
                        // user message, and + "" turns a null message into the text null.
                        if (messages.getSuccess() == 1)
                            view.showMessages(messages);
                        else
                            view.showMessage(messages.getUser_message() + "");

                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        // Adding the disposable here is what lets stop cancel a load that is still
                        // in flight.
                        disposables.add(disposable);
                    }
                });
    }
}
