/*
 * Fetches favorites from the repository on an IO thread and hands the outcome to the view on the
 * main thread. Each subscription is collected in a composite, so stop can cancel pending requests.
 * A response with success 1 is shown as a list. Any other success value is shown as the server's
 * user message, and a failed call shows the generic server error.
 */
package co.brivedex.shahrdareman.features.activities.favorite;

import android.util.Log;

import co.brivedex.shahrdareman.Models.product.Favorite;
import co.brivedex.shahrdareman.rx.CallbackObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class FavoritePresenterImpl implements FavoritePresenter {

    private final FavoriteView view;
    private final FavoriteRepository repository;
    private final CompositeDisposable disposables;

    public FavoritePresenterImpl(FavoriteView view, FavoriteRepository repository) {
        this.view = view;
        this.repository = repository;
        disposables = new CompositeDisposable();
        // Registers itself with the view, so creating the presenter is enough to connect both
        // sides.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        // clear disposes the current subscriptions but leaves the composite usable, so
        // loadFavorites still works after stop.
        disposables.clear();
    }

    @Override
    public void loadFavorites() {
        repository.getFavorites().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<Favorite>() {
                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(Favorite result) {
                        // Any other value, such as 0, is treated as a refusal even though the call
                        // itself completed.
                        if (result.getSuccess() == 1) {
                            view.showFavorites(result);
                        } else {
                            // Adding the message to an empty string turns a null message into the
                            // text "null" instead of throwing.
                            view.showMessage("" + result.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }


}
