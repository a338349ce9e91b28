/*
 * Shows the message list screen. injectDependencies builds a MessagePresenterImpl over the API
 * data source, then setupViews wires the list, search box and pull-to-refresh and asks the
 * presenter to load. The presenter calls back through MessageView to toggle the refresh spinner,
 * show errors and deliver the Messages result. That result is kept in notifications as the full
 * list, so search text always filters from it rather than from what is on screen. Tapping a row
 * opens a MessageDetailsSheet for that notification.
 */
package co.brivedex.shahrdareman.features.fragments.message;

import android.app.Activity;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.BaseModel.Notifications;
import co.brivedex.shahrdareman.Models.Messages.Messages;
import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.Sheets.MessageDetailsSheet;
import co.brivedex.shahrdareman.adapter.MessagesAdapter;
import co.brivedex.shahrdareman.ui.base.BaseFragment;
import co.brivedex.shahrdareman.utils.helper.ActionHelper;
import co.brivedex.shahrdareman.snackbar.SnackbarHelper;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment implements MessageView, MessagesAdapter.NewsClickListener {

    /**
     * The view fields below are assigned by MessageFragment_ViewBinding from layout ids and set
     * back to null on unbind.
     */
    RecyclerView rvMessage;

    EditText edtSearch;
    SwipeRefreshLayout Refresh;
    View empty_view;
    TextView empty_title1;
    TextView empty_title2;
    ImageView empty_image;
    Button empty_btn;

    /**
     * Set through MessageFragment_MembersInjector when the app component injects this fragment.
     */
    ApiInterface apiInterface;

    RequestManager requestManager;

    /**
     * Screen title, filled from R.string.messageList by the view binding and returned by getTitle.
     */
    String strMessageList;

    private MessagePresenter presenter;
    private FragmentActivity activity;
    private MessagesAdapter adapter;
    /**
     * Full, unfiltered list from the last successful load; null until then, or when the response
     * has no results.
     */
    private List<Notifications> notifications;


    /**
     * Uses presenter and requestManager, so injectDependencies must have run first; it also starts
     * the first load.
     */
    private void setupViews() {
        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2
                , R.color.refresh3);
        // Runs once after the first layout, when the view has a real size, then removes itself. It
        // puts the spinner's end position at the vertical center: e.g. height 1000 and diameter 40
        // give centerY 500 and an offset of 480.
        Refresh.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Refresh.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                        Rect refreshRect = new Rect();
                        Refresh.getDrawingRect(refreshRect);
                        Refresh.setProgressViewOffset(false, 0, (refreshRect.centerY()) - Refresh.getProgressCircleDiameter() / 2);
                    }
                });

        rvMessage.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new MessagesAdapter(requestManager, MessageFragment.this);
        rvMessage.setAdapter(adapter);


        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skipped before the first load. An empty query matches every title because
                // contains("") is true, which restores the full list.
                if (notifications != null && adapter != null) {
                    List<Notifications> filteredList = filterNotifications(notifications, s.toString());
                    adapter.updateItems(filteredList);
                    // Jumps back to the top so the filtered results start in view.
                    rvMessage.scrollToPosition(0);
                }
            }
        });

        presenter.loadMessages();

        Refresh.setOnRefreshListener(() -> {
            presenter.loadMessages();
        });
    }

    /**
     * Case-insensitive substring match on the title, keeping the input order: e.g. query "pay"
     * keeps "Payment due" and drops "News".
     */
    private List<Notifications> filterNotifications(List<Notifications> notifications, String query) {

        String lowerCaseQuery = query.toLowerCase();

        List<Notifications> filteredList = new ArrayList<>();
        for (Notifications notification : notifications) {
            if (notification.getTitle().toLowerCase().contains(lowerCaseQuery)) {
                filteredList.add(notification);
            }
        }
        return filteredList;
    }


    // type: 0 = no data, 1 = no connection, 2 = show the list
    private void showEmptyState(int type) {
        // empty_view is made visible first, so types 0 and 1 leave it shown and only type 2 hides
        // it again. Type 1 changes just the title text and leaves the list's visibility as it was.
        empty_view.setVisibility(View.VISIBLE);
        if (type == 0) {
            rvMessage.setVisibility(View.GONE);
            empty_image.setImageResource(R.drawable.empty_report);
            empty_title1.setText(activity.getResources().getString(R.string.messageEmpty));
        } else if (type == 1) {
            empty_title1.setText(activity.getResources().getString(R.string.nointernet));
        } else if (type == 2) {
            empty_view.setVisibility(View.GONE);
            rvMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        return this.activity = (FragmentActivity) activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initViews() {
        setupViews();
    }

    @Override
    public void injectDependencies() {
        App.getInstance().getAppComponent().inject(this);
        // The presenter's constructor also calls setPresenter with itself, so this field ends up
        // holding the same object either way.
        presenter = new MessagePresenterImpl(this, ApiMessageDataSource.getInstance(apiInterface));


    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public void releasePresenter() {
        // Clears pending subscriptions so no load result reaches the views after release.
        presenter.stop();
    }

    @Override
    public String getTitle() {
        return strMessageList;
    }

    @Override
    public void setPresenter(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.showSnackbar(activity, rvMessage, message);
    }

    @Override
    public void showServerError() {
        // Stops the spinner so a failed pull-to-refresh does not keep spinning.
        Refresh.setRefreshing(false);
        SnackbarHelper.showSnackbar(activity, rvMessage,
                activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void showLoading() {
        Refresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        Refresh.setRefreshing(false);
    }

    @Override
    public void showMessages(Messages messages) {
        //set messages list on adapter
        notifications = messages.getResults() != null ? messages.getResults().getNotifications() : null;
        // A non-empty list swaps the empty view for the list and replaces the adapter's items.
        // Otherwise the no-data state is shown, with its image and message taken from resources.
        if (messages.getResults() != null && messages.getResults().getNotifications().size() > 0) {
            showEmptyState(2);
            if (adapter != null) adapter.replaceItems(notifications);

        } else {
            showEmptyState(0);
        }


    }


    @Override
    public void onNotificationClick(Notifications notifications) {
        // show more details

        ActionHelper.hideKeyboard(rvMessage);
        // The keyboard is hidden just before this. The tapped notification is then handed to the
        // sheet, which is shown through the activity's fragment manager.
        MessageDetailsSheet dialog = MessageDetailsSheet.newInstance(notifications);
        dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
    }


}
