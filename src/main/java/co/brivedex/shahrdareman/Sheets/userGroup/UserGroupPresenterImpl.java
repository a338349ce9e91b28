/*
 * Loads a region's user groups through UserGroupSource and reports progress and results to
 * UserGroupView. The request runs on the io scheduler, and its callbacks run on the Android main
 * thread, so view methods run on the UI thread. The loading indicator appears when the observer is
 * built and hides when the first response or error arrives. Each subscription is held in a
 * CompositeDisposable that stop clears, which cancels any request still running.
 */
package co.brivedex.shahrdareman.Sheets.userGroup;

import android.content.Context;
import android.util.Log;

import co.brivedex.shahrdareman.Models.profile.UserGroupResponse;
import co.brivedex.shahrdareman.rx.CallbackObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UserGroupPresenterImpl implements UserGroupPresenter {

    private final UserGroupView view;
    private final UserGroupSource source;
    private final CompositeDisposable disposables;
    private final Context context;

    public UserGroupPresenterImpl(Context context, UserGroupView view, UserGroupSource source) {

        this.view = view;
        this.source = source;
        this.context = context;
        disposables = new CompositeDisposable();
        // Hands the presenter to its view so the view can call it without building one itself.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {
        // clear disposes the held subscriptions but leaves the container usable, so later loads
        // still work.
        disposables.clear();
    }

    @Override
    public void loadUserGroups(int id) {

        source.getUserGroups(context, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<UserGroupResponse>() {

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(UserGroupResponse response) {

                        // Only a success flag of 1 counts as success; any other value shows the
                        // server's user message instead of the list.
                        if (response.getSuccess() == 1) {

                            view.showUserGroups(response);

                        } else view.showMessage("" + response.getUser_message());
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        view.showError();
                        Log.d("onError", ": " + throwable.getMessage());
                    }

                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the subscription so stop can cancel it before a response arrives.
                        disposables.add(d);
                    }
                });


    }
}
