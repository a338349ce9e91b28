/*
 * Runs chat requests from ChatService and reports the results to ChatView on the main thread. Each
 * call is subscribed on the io scheduler, and its Disposable is added to one CompositeDisposable,
 * so stop drops all pending requests at once. A response counts as accepted only when getSuccess()
 * equals 1; otherwise the server's user message is shown, and a transport failure shows the
 * generic server error. For each request the CallbackObserver subclass triggers showLoading in
 * onStart and hideLoading in onFinish.
 */
package co.brivedex.shahrdareman.features.activities.chat;

import android.util.Log;

import co.brivedex.shahrdareman.Models.BaseModel.ChatListRequest;
import co.brivedex.shahrdareman.Models.BaseModel.ChatListResponse;
import co.brivedex.shahrdareman.Models.BaseModel.SendChatRequest;
import co.brivedex.shahrdareman.Models.BaseModel.SendChatResponse;
import co.brivedex.shahrdareman.rx.CallbackObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ChatPresenterImpl implements ChatPresenter {
    private final CompositeDisposable disposables;
    private final ChatView view;
    private final ChatService repository;

    public ChatPresenterImpl(ChatView view, ChatService repository) {
        this.view = view;
        this.repository = repository;
        this.disposables = new CompositeDisposable();
        // The presenter registers itself with the view, so constructing it is enough to wire the
        // two together.
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void sendChat(SendChatRequest request) {
        // The network call runs on the io scheduler, and the callbacks run on the Android main
        // thread, where view methods may touch widgets.
        repository.sendChatToWorker(request).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<SendChatResponse>() {
                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(SendChatResponse response) {
                        // Any value other than 1 is treated as a rejection. The "" + prefix turns
                        // a null message into the text "null".
                        if (response.getSuccess() == 1) {
                            view.onMessageSent(response);
                        } else
                            view.showError("" + response.getUser_message());
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        view.showServerError();
                        Log.d("onError", ": " + throwable.getMessage());
                    }

                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so that stop can dispose of this request.
                        disposables.add(d);
                    }

                });
    }

    @Override
    public void loadChatList(ChatListRequest request) {
        repository.getChatList(request).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<ChatListResponse>() {
                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(ChatListResponse response) {
                        if (response.getSuccess() == 1) {
                            view.showChatList(response);

                        } else
                            view.showError("" + response.getUser_message());
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        view.showServerError();
                        Log.d("onError", ": " + throwable.getMessage());
                    }

                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                });

    }

    @Override
    public void stop() {
        // clear disposes every tracked request but keeps the composite usable, so the presenter
        // still works after a pause and resume.
        disposables.clear();
    }
}
