/*
 * Presenter contract for the order list: one call fetches the status filters, and one fetches
 * orders for a status code passed as a string.
 */
package co.brivedex.shahrdareman.features.fragments.order.orderList;

import co.brivedex.shahrdareman.rx.BasePresenter;

public interface OrderListPresenter extends BasePresenter {

    void loadStatuses();

    void loadOrders(String statusCode);
}
