/*
 * Presenter that loads the child categories of a parent id for a SubCategoryView. Each load
 * subscribes on an I/O thread, retries errors up to RetryPolicy.RETRY_COUNT times, and calls back
 * on the main thread to show loading, the categories or a server message, or a server error, and
 * to hide loading. Subscriptions collect in one CompositeDisposable that stop() clears; start()
 * does nothing.
 */
package co.brivedex.shahrdareman.features.fragments.subCategory;

import android.util.Log;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Category;
import co.brivedex.shahrdareman.rx.CallbackObserver;
import co.brivedex.shahrdareman.common.constants.RetryPolicy;

public class SubCategoryPresenter implements SubCategoryPresenterContract {

    private final SubCategoryView view;
    private final SubCategoryDataSource model;
    private final io.reactivex.disposables.CompositeDisposable disposables;

    public SubCategoryPresenter(SubCategoryView view, SubCategoryDataSource model) {
        this.view = view;
        this.model = model;


        disposables = new io.reactivex.disposables.CompositeDisposable();

        // Hands itself to the view during construction, so callers need not call setPresenter.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

        // clear() cancels pending loads but leaves the container open for the next loadCategories,
        // such as a later pull-to-refresh.
        disposables.clear();
    }


    @Override
    public void loadCategories(int parent_id) {

        model.fetchCategories(parent_id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .retry(RetryPolicy.RETRY_COUNT)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<Category>() {
                    @Override
                    protected void onFinish() {
                        view.hideLoading();

                    }

                    @Override
                    protected void onSuccess(Category category) {

                        // A success value of 1 sends the whole Category to the view, which itself
                        // handles null or empty results; any other value shows the server's user
                        // message.
                        if (category.getSuccess() == 1) {
                            view.showCategories(category);
                        } else {
                            view.showMessage("" + category.getUser_message());
                        }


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
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                        disposables.add(d);
                    }
                });
    }

}
