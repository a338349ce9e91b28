/*
 * OrderDetailPresenterImpl drives these callbacks: showLoading and hideLoading from its observer's
 * onStart and onFinish, showMessage when success is not 1, showServerError on failure, and
 * onOrderRejected or showOrderDetail on success.
 */
package co.brivedex.shahrdareman.features.fragments.order.orderDetail;

import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.DetailOrder;
import co.brivedex.shahrdareman.rx.BaseView;

/**
 * Callbacks the presenter uses to drive the order detail screen.
 */
public interface OrderDetailView extends BaseView<OrderDetailPresenter> {

    void showMessage(String message);

    void showServerError();

    void showLoading();

    void hideLoading();

    void onOrderRejected(BaseResponse response);

    void showOrderDetail(DetailOrder detailOrder);
}
