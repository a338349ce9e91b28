/*
 * Shows the user's orders in a list, with a horizontal row of status filters above it, and acts as
 * the view half of a presenter pair. After injection creates the presenter, setup wires both lists
 * and asks the presenter for statuses; the presenter then calls back into showStatuses,
 * showOrders, the loading methods and the message methods. Choosing a status either fetches orders
 * for that code, when none are cached yet, or filters the cached list locally. Pull-to-refresh
 * reloads the statuses, and tapping an order pushes the detail screen.
 */
package co.brivedex.shahrdareman.features.fragments.order.orderList;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.Order;
import co.brivedex.shahrdareman.Models.thisProjectSequnceModel.StatusOrder;
import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.adapter.OrderListAdapter;
import co.brivedex.shahrdareman.adapter.SelectOrderFilterAdapter;
import co.brivedex.shahrdareman.data.preferences.AppConfig;
import co.brivedex.shahrdareman.common.constants.RetryPolicy;
import co.brivedex.shahrdareman.snackbar.SnackbarHelper;
import co.brivedex.shahrdareman.features.fragments.order.orderDetail.OrderDetailFragment;
import co.brivedex.shahrdareman.ui.base.BaseFragment;

import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements the order click and status callbacks itself, so both adapters call straight back into
 * this fragment.
 */
public class OrderListFragment extends BaseFragment implements OrderListView, OrderListAdapter.OrderClickListener,
        SwipeRefreshLayout.OnRefreshListener, SelectOrderFilterAdapter.StatusCallback {

    private static final String TAG = OrderListFragment.class.getSimpleName();
    /**
     * View fields are package-private so the binding class in this package can assign them; they
     * are null until it runs and again after unbind.
     */
    SwipeRefreshLayout Refresh;
    View empty_view;
    TextView empty_title1;
    TextView empty_title2;
    ImageView empty_image;
    Button empty_btn;
    RecyclerView rvOrders;
    NestedScrollView nestedScrollView;
    RecyclerView rvStatus;
    AVLoadingIndicatorView LoadingMore;

    /**
     * Filled through the members injector; apiInterface must already be set when
     * injectDependencies builds the repository.
     */
    AppConfig appConfig;
    ApiInterface apiInterface;
    private OrderListPresenter presenter;
    private FragmentActivity activity;
    private OrderListAdapter orderListAdapter;
    /**
     * Last non-empty order list received from the server; null until then, and once it is set,
     * status selection filters it locally instead of fetching.
     */
    private List<Order.Results> orders;
    private LinearLayoutManager layoutManager;
    private SelectOrderFilterAdapter statusFilterAdapter;
    /**
     * The same list instance is handed to the status adapter and refilled in place on each status
     * load.
     */
    private List<StatusOrder.Results> statuses = new ArrayList<>();
    private ArrayList<Integer> defaultStatusCodes = new ArrayList<>();
    /**
     * Holds only the most recently requested status code.
     */
    private ArrayList<Integer> selectedStatusCodes = new ArrayList<>();

    /**
     * Title text, filled from resources by the view binding.
     */
    String strOrder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public String getTitle() {
        return strOrder;
    }

    @Override
    public void initViews() {
        setupViews();
    }

    /**
     * Needs the bound views, the activity and the presenter to be set; it ends by requesting the
     * statuses that fill the filter row.
     */
    private void setupViews() {
        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);
        Refresh.setOnRefreshListener(this);

        // Cleared first so that running setup again still leaves exactly one default code.
        defaultStatusCodes.clear();
        defaultStatusCodes.add(RetryPolicy.DEFAULT_STATUS_CODE);

        rvOrders.setLayoutManager(new LinearLayoutManager(activity));
        orderListAdapter = new OrderListAdapter(appConfig);
        orderListAdapter.setListener(this);
        rvOrders.setAdapter(orderListAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvStatus.setLayoutManager(layoutManager);

        // The snap helper makes a fling in the filter row settle with an item centred.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(rvStatus);

        statusFilterAdapter = new SelectOrderFilterAdapter(activity);
        rvStatus.setAdapter(statusFilterAdapter);
        statusFilterAdapter.setCallback(this);

        // Reset so the first status pick fetches from the server instead of filtering old data.
        orders = null;

        presenter.loadStatuses();

        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
        });

        rvOrders.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Swipe-to-refresh is allowed only while the first attached child's top edge is at
                // or below the list's top, or when there are no children and TopRow stays 0.
                int TopRow = 0;

                if (recyclerView != null) {
                    TopRow = ((recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop());
                }

                Refresh.setEnabled(TopRow >= 0);
                // When the layoutManager field is set, its first fully visible position decides
                // instead: 0, or -1 when none is fully visible, enables refresh, and anything
                // above 0 disables it.
                if (OrderListFragment.this.layoutManager != null)
                    if (OrderListFragment.this.layoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
                        Refresh.setEnabled(false);
                    } else {
                        Refresh.setEnabled(true);
                    }
            }
        });

    }

    @Override
    public void injectDependencies() {
        ((App) Objects.requireNonNull(getActivity()).getApplication())
                .getAppComponent()
                .inject(this);

        // Dagger has filled apiInterface by this point. The presenter constructor registers itself
        // back through setPresenter, and the repository is a singleton that keeps the first
        // ApiInterface it is given.
        presenter = new OrderListPresenterImpl(this, OrderListRepositoryImpl.getInstance(apiInterface));
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public void releasePresenter() {
        // Clearing the presenter's subscriptions cancels pending requests, so their callbacks no
        // longer reach this fragment's views.
        presenter.stop();
    }

    @Override
    public FragmentActivity attachActivity(Activity mContext) {
        // Stored for resource lookups, snackbars and adapters; showError and updateEmptyState
        // depend on it being set.
        activity = (FragmentActivity) mContext;
        return activity;
    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.showSnackbar(activity, rvOrders, message);
    }

    @Override
    public void showError() {
        SnackbarHelper.showSnackbar(activity, rvOrders, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void showLoading() {
        // Both indicators are driven together, so hideLoading undoes both.
        Refresh.setRefreshing(true);
        LoadingMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        Refresh.setRefreshing(false);
        LoadingMore.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(OrderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onOrderClick(Order.Results result) {
        // A null category, or a null title, icon or description, is passed as an empty string, so
        // the detail screen receives only non-null texts for these three.
        openFragment(OrderDetailFragment.newInstance(
                result.getId(),
                result.getService_category() != null ? result.getService_category().getTitle() == null ? "" : result.getService_category().getTitle() : "",
                result.getService_category() != null ? result.getService_category().getIcon() == null ? "" : result.getService_category().getIcon() : "",
                result.getService_category() != null ? result.getService_category().getDescription() == null ? "" : result.getService_category().getDescription() : ""
        ));
    }

    @Override
    public void showOrders(Order order) {
        // Defaults to the empty-list state. With null or empty results, the cache and the adapter
        // keep their old contents and only the empty state is shown.
        int viewMode = 0;

        if (order.getResults() != null &&
                order.getResults() != null && order.getResults().size() > 0) {
            viewMode = 2;

            // The previous cached list is emptied before the reference is replaced.
            if (orders != null)
                orders.clear();

            // Keeps the new results so that later status picks filter them locally.
            orders = order.getResults();
            orderListAdapter.setOrders(order.getResults());
        }

        updateEmptyState(viewMode);
    }

    // 0 shows the empty-list state, 1 the no-connection state, 2 the order list
    private void updateEmptyState(int viewMode) {
        // Starts with the empty view shown and the list hidden. Only case 2 reverses that; any
        // other value leaves the empty view with its previous image and text.
        empty_view.setVisibility(View.VISIBLE);
        rvOrders.setVisibility(View.GONE);

        switch (viewMode) {
            case 0:
                empty_image.setImageResource(R.drawable.empty_report);
                empty_title1.setText(activity.getResources().getString(R.string.OrderEmpty));
                break;
            case 1:
                empty_image.setImageResource(R.drawable.net);
                empty_title1.setText(activity.getResources().getString(R.string.nointernet));
                break;
            case 2:
                empty_view.setVisibility(View.GONE);
                rvOrders.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showStatuses(StatusOrder statusOrder) {
        // A null response leaves the current filters untouched.
        if (statusOrder != null) {
            statuses.clear();
            statuses.addAll(statusOrder.getResults());
            statusFilterAdapter.setItems(statuses);
        }
    }

    @Override
    public void onStatusSelected(StatusOrder.Results status) {
        // Scrolls the filter row to each entry whose code matches; with duplicate codes the last
        // match wins.
        for (int i = 0; i < statuses.size(); i++) {
            if (status.getStatus_codes() == statuses.get(i).getStatus_codes()) {
                rvStatus.scrollToPosition(i);
            }
        }

        // With cached orders, filtering is done locally and no request is made.
        if (orders != null) {
            LoadingMore.setVisibility(View.VISIBLE);

            // Items are emitted on a computation thread, then moved to the main thread before
            // filtering, so the result callbacks can update views directly.
            Observable.fromIterable(orders)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.computation())
                    .filter(results -> results.getStatus_code() == status.getStatus_codes())
                    .toList()
                    .subscribe(new SingleObserver<List<Order.Results>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(List<Order.Results> order) {

                            Log.d(TAG, "onSuccess: " + order.size());

                            LoadingMore.setVisibility(View.GONE);

                            // Example: picking code 3 with cached codes [1, 3, 3] shows the two
                            // orders with code 3.
                            if (order.size() > 0) {
                                updateEmptyState(2);
                                orderListAdapter.setOrders(order);

                            } else {
                                // Code 0 acts as show-all here: when no cached order has code 0,
                                // the empty state is replaced at once by the full cached list.
                                if (status.getStatus_codes() != 0)
                                    orderListAdapter.notifyDataSetChanged();

                                updateEmptyState(0);

                                if (status.getStatus_codes() == 0) {
                                    updateEmptyState(2);
                                    orderListAdapter.setOrders(orders);
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.d(TAG, "onError: " + e);
                        }
                    });
        } else {
            // With no cache yet, the chosen code is remembered and sent to the server as a decimal
            // string; for example, 5 becomes "5".
            selectedStatusCodes.clear();
            selectedStatusCodes.add(status.getStatus_codes());
            presenter.loadOrders(String.valueOf(status.getStatus_codes()));
        }
    }

    @Override
    public void onRefresh() {
        // Only the statuses are requested again; the cached orders are kept.
        presenter.loadStatuses();
    }

    //To open new fragment
    private void openFragment(Fragment fragment) {
        try {
            // Any exception from the navigation push is swallowed, leaving the user on this list.
            fragmentNavigation.pushFragment(fragment);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards each resume to the presenter's start hook.
        presenter.start();
    }

}
