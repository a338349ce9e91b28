package co.brivedex.shahrdareman.features.fragments.order.orderDetail;

import co.brivedex.shahrdareman.rx.BasePresenter;

/**
 * Loads one order and cancels it; results return through OrderDetailView.
 */
public interface OrderDetailPresenter extends BasePresenter {

    void loadOrderDetail(int orderId);

    /**
     * A successful cancel is reported through OrderDetailView.onOrderRejected.
     */
    void rejectOrder(int orderId);
}
