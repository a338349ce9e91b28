/*
 * Callbacks the presenter uses to push statuses, orders, messages, errors and loading state to the
 * screen; the fragment implements all of them.
 */
package co.brivedex.shahrdareman.features.fragments.order.orderList;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Order;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.StatusOrder;
import co.brivedex.shahrdareman.rx.BaseView;

public interface OrderListView extends BaseView<OrderListPresenter> {
    void showError();

    void showOrders(Order order);

    void showStatuses(StatusOrder statusOrder);

    void showMessage(String message);

    void hideLoading();

    void showLoading();
}
