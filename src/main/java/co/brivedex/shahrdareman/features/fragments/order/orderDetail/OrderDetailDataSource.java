/*
 * Wraps the order detail and cancel endpoints of ApiInterface, and callers share one instance
 * through getInstance.
 */
package co.brivedex.shahrdareman.features.fragments.order.orderDetail;

import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.DetailOrder;

import io.reactivex.Observable;

/**
 * Lazily created singleton that forwards the order detail calls to the ApiInterface it was first
 * given.
 */
public class OrderDetailDataSource {

    private static OrderDetailDataSource instance = null;
    private static ApiInterface apiInterface;

    private OrderDetailDataSource() {
    }

    public static OrderDetailDataSource getInstance(ApiInterface api) {
        // Only the first call stores its api. Later calls return the existing instance and ignore
        // their argument, so every caller shares the first ApiInterface.
        if (instance == null) {
            apiInterface = api;
            instance = new OrderDetailDataSource();
        }
        return instance;
    }

    public Observable<DetailOrder> getDetailOrder(int orderId) {
        return apiInterface.getDetailOrder(orderId);
    }

    public Observable<BaseResponse> rejectOrder(int orderId) {
        return apiInterface.rejectOrder(orderId);
    }
}
