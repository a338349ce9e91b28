/*
 * Turns an RxJava Observer into start, finish, success and failure callbacks. onStart runs in the
 * constructor, before subscribing. onFinish runs before onSuccess or onFailure, and onComplete
 * does nothing.
 */
package co.brivedex.shahrdareman.rx;

import io.reactivex.Observer;

public abstract class CallbackObserver<T> implements Observer<T> {

    public CallbackObserver() {
        onStart();
    }

    protected abstract void onFinish();

    protected abstract void onSuccess(T response);

    protected abstract void onFailure(Throwable throwable);

    protected abstract void onStart();

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        onFinish();
        onFailure(e);
    }

    @Override
    public void onNext(T t) {
        onFinish();
        onSuccess(t);
    }
}
