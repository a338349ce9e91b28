/*
 * Presents one order's detail and its cancellation. loadOrderDetail and rejectOrder each build an
 * Observable from the shared OrderDetailDataSource and hand it to run, and run reports back
 * through OrderDetailView. Every subscription goes into one CompositeDisposable, which stop
 * empties.
 */
package co.brivedex.shahrdareman.features.fragments.order.orderDetail;

import android.util.Log;

import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.DetailOrder;
import co.brivedex.shahrdareman.common.constants.RetryPolicy;
import co.brivedex.shahrdareman.rx.CallbackObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the order calls off the main thread and posts the results to the view on the main thread;
 * stop clears every request still running.
 */
public class OrderDetailPresenterImpl implements OrderDetailPresenter {
    private final OrderDetailView view;
    private final OrderDetailDataSource dataSource;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public OrderDetailPresenterImpl(OrderDetailView view, OrderDetailDataSource dataSource) {
        this.view = view;
        this.dataSource = dataSource;
        // Registers itself with the view during construction, so the view has its presenter as
        // soon as this object exists.
        this.view.setPresenter(this);
    }

    /**
     * Nothing to prepare: requests begin only when loadOrderDetail or rejectOrder is called.
     */
    @Override
    public void start() {
    }

    @Override
    public void stop() {
        // clear disposes pending requests but keeps the container open, so the presenter can be
        // used again after stop.
        disposables.clear();
    }

    @Override
    public void loadOrderDetail(int orderId) {
        // A failed load is resubscribed up to RetryPolicy.RETRY_COUNT more times before onFailure
        // sees the error; loading only reads the order, so repeating it changes nothing.
        run(dataSource.getDetailOrder(orderId).retry(RetryPolicy.RETRY_COUNT), false);
    }

    @Override
    public void rejectOrder(int orderId) {
        // A cancel changes the order, so it is sent once and not retried.
        run(dataSource.rejectOrder(orderId), true);
    }

    /**
     * Success 1 hands the answer to showOrderDetail, or to onOrderRejected for a cancel; any other
     * value shows the server's message.
     */
    private <T extends BaseResponse> void run(Observable<T> call, boolean reject) {
        // subscribeOn moves the call to the io scheduler, and observeOn brings the results back to
        // the main thread, where the view can be touched.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<T>() {
                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(T response) {
                        // For example, a cancel answered with success 1 goes to onOrderRejected, a
                        // load answered with success 0 shows user_message, and a null message
                        // appears as the text "null".
                        if (response.getSuccess() != 1)
                            view.showMessage("" + response.getUser_message());
                        else if (reject)
                            view.onOrderRejected(response);
                        else
                            view.showOrderDetail((DetailOrder) response);
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }
                });
    }
}
