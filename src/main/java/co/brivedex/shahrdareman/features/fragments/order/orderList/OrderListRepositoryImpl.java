/*
 * A single process-wide repository that forwards both calls to the ApiInterface captured when it
 * was first created.
 */
package co.brivedex.shahrdareman.features.fragments.order.orderList;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Order;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.StatusOrder;

import io.reactivex.Observable;

public class OrderListRepositoryImpl implements OrderListRepository {

    private static OrderListRepositoryImpl instance = null;
    private static ApiInterface apiInterface;

    private OrderListRepositoryImpl() {
        // Exist to defeat instantiation.
    }

    /**
     * Only the first call stores api. Later calls return the existing instance and ignore their
     * argument, so an ApiInterface passed later is never used.
     */
    public static OrderListRepositoryImpl getInstance(ApiInterface api) {
        if (instance == null) {
            apiInterface = api;
            instance = new OrderListRepositoryImpl();
        }
        return instance;
    }

    @Override
    public Observable<StatusOrder> getStatuses() {
        return apiInterface.getStatuses();
    }

    @Override
    public Observable<Order> getOrderList(String statusCode) {
        return apiInterface.getOrderList(statusCode);
    }
}
