/*
 * Runs the order list's two network requests through the repository and routes each outcome to the
 * view. Each request runs on the io scheduler, is retried on error and is delivered on the main
 * thread. A success flag of 1 shows the data, any other value shows the server's user message, and
 * a failure shows a generic error. Every subscription is kept in one CompositeDisposable, so stop
 * cancels whatever is still running.
 */
package co.brivedex.shahrdareman.features.fragments.order.orderList;

import android.util.Log;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Order;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.StatusOrder;
import co.brivedex.shahrdareman.rx.CallbackObserver;
import co.brivedex.shahrdareman.common.constants.RetryPolicy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrderListPresenterImpl implements OrderListPresenter {
    private final OrderListView view;
    private final OrderListRepository repository;
    /**
     * Collects the subscriptions from both loaders. It is cleared rather than disposed, so the
     * presenter can still load after stop.
     */
    private final CompositeDisposable disposables;

    public OrderListPresenterImpl(OrderListView view, OrderListRepository orderListRepository) {
        this.view = view;
        this.repository = orderListRepository;
        this.disposables = new CompositeDisposable();
        // Hands itself to the view, so building this presenter is enough to connect the pair.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {
        disposables.clear();
    }

    /**
     * retry sits before observeOn, so a failed request is resubscribed up to RETRY_COUNT more
     * times on the io scheduler before onFailure is reached.
     */
    @Override
    public void loadStatuses() {
        repository
                .getStatuses()
                .subscribeOn(Schedulers.io())
                .retry(RetryPolicy.RETRY_COUNT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<StatusOrder>() {
                    @Override
                    protected void onSuccess(StatusOrder order) {
                        // A response can arrive normally yet carry a success flag other than 1; in
                        // that case its user message is shown instead of the statuses.
                        if (order.getSuccess() == 1) {
                            view.showStatuses(order);
                        } else
                            view.showMessage("" + order.getUser_message());
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError",": "+e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets stop cancel it when the view is
                        // released.
                        disposables.add(d);
                    }

                    @Override
                    protected void onStart() {
                        // The loading indicators are tied to CallbackObserver's start and finish
                        // hooks.
                        view.showLoading();
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Uses the same pipeline as loadStatuses, passing the status code to the repository unchanged.
     */
    @Override
    public void loadOrders(String statusCode) {
        repository
                .getOrderList(statusCode)
                .subscribeOn(Schedulers.io())
                .retry(RetryPolicy.RETRY_COUNT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<Order>() {
                    @Override
                    protected void onSuccess(Order order) {
                        if (order.getSuccess() == 1) {
                            view.showOrders(order);
                        } else
                            view.showMessage("" + order.getUser_message());
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError",": "+e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }
                });
    }
}
