/*
 * Abstracts the two server calls the order list needs: the available statuses, and the orders for
 * a status code given as a string.
 */
package co.brivedex.shahrdareman.features.fragments.order.orderList;

import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Order;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.StatusOrder;

import io.reactivex.Observable;

public interface OrderListRepository {
    Observable<StatusOrder> getStatuses();
    Observable<Order> getOrderList(String statusCode);
}
