/*
 * Shows the user's favorites in a two-column grid with pull-to-refresh and a title search that
 * runs on the device. The activity is the view for a presenter. injectDependencies builds the
 * presenter on the repository, and initViews sets up the grid and triggers the first load. The
 * presenter then calls back showLoading, hideLoading, showFavorites, showMessage or
 * showServerError. The last list loaded is kept in favorites, and the search box filters that copy
 * without another request, while releasePresenter drops any pending request.
 */
package co.brivedex.shahrdareman.features.activities.favorite;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.Injection.ApiInterface;
import co.brivedex.shahrdareman.Models.product.Favorite;
import co.brivedex.shahrdareman.R;
import co.brivedex.shahrdareman.adapter.FavoriteAdapter;
import co.brivedex.shahrdareman.features.activities.BaseActivity.ActivityMarker;
import co.brivedex.shahrdareman.snackbar.SnackbarHelper;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class FavoriteActivity extends ActivityMarker implements FavoriteView {

    /**
     * Shown only when the loaded list is empty; its first title is set to the empty-favorites text
     * on every successful load.
     */
    View empty_view;
    RequestManager requestManager;

    private FavoritePresenter presenter;
    private FavoriteActivity activity;
    ApiInterface apiInterface;

    private GridLayoutManager layoutManager;
    private FavoriteAdapter adapter;
    /**
     * Holds the most recent server list that the search filter reads. It starts empty, so typing
     * before the first load gives an empty grid.
     */
    private List<Favorite.Results> favorites = new ArrayList<>();


    AppCompatEditText edt_search;
    SwipeRefreshLayout Refresh;
    RecyclerView rvFavorite;
    TextView txtTitle;
    ImageView imgBack;
    ConstraintLayout layout_loading;

    TextView empty_title1, empty_title2;
    ImageView empty_image;
    Button empty_btn;

    private void setupListeners() {
        imgBack.setOnClickListener(view -> onBackPressed());

        // A pull asks for the whole list again; the spinner is stopped in hideLoading or
        // showServerError.
        Refresh.setOnRefreshListener(() -> {
            presenter.loadFavorites();
        });


        // Typing shows the loaded favorites whose title holds the text.
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Matching ignores case and looks for the text anywhere in the title. With "park"
                // typed, "City Park" becomes "city park" and is kept. An empty box matches every
                // title, which brings back the full list.
                List<Favorite.Results> filtered = new ArrayList<>();
                for (Favorite.Results favorite : favorites)
                    if (favorite.getTitle().toLowerCase().contains(s.toString().toLowerCase())) filtered.add(favorite);
                // Only the adapter gets the filtered list; favorites keeps the full list, so
                // deleting text widens the result again.
                adapter.setItems(filtered);
            }
        });
    }

    private void setupRecyclerView() {


        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);
        // Two columns, scrolling vertically, in normal order.
        layoutManager = new GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false);
        rvFavorite.setLayoutManager(layoutManager);
        // The adapter must exist before loadFavorites below, because a result reaches
        // showFavorites, which calls adapter.setItems.
        adapter = new FavoriteAdapter(requestManager);
        rvFavorite.setAdapter(adapter);

        presenter.loadFavorites();
    }

    @Override
    public void injectDependencies() {
        // Assigned first; the snackbar and resource lookups later in this class go through this
        // reference.
        activity = this;
        ((App) getApplication()).getAppComponent().inject(this);
        // Needs apiInterface, which the inject call above fills. The presenter's constructor also
        // calls setPresenter, so this field is assigned twice with the same object.
        presenter = new FavoritePresenterImpl(this, FavoriteRepositoryImpl.getInstance(apiInterface));
    }

    @Override
    public void releasePresenter() {
        // Clears the presenter's subscriptions, so a response that arrives afterward is not
        // delivered to this view.
        presenter.stop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_favorite;
    }


    @Override
    public void showServerError() {
        // Without this, a pull that failed would leave the refresh spinner turning.
        Refresh.setRefreshing(false);
        SnackbarHelper.showSnackbar(activity, rvFavorite, activity.getResources().getString(R.string.serverErorr));


    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setupRecyclerView();
        setupListeners();
    }

    @Override
    public void showFavorites(Favorite favorite) {
        // Replaces the list the search filter reads. Text already in the search box is not applied
        // again, so the grid shows the full new list.
        favorites = favorite.getResults();
        adapter.setItems(favorites);
        empty_title1.setText(activity.getResources().getString(R.string.favoriteEmpty));
        // For example, zero results makes the empty view visible, and one or more hides it.
        empty_view.setVisibility(favorites.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPresenter(FavoritePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.showSnackbar(activity, rvFavorite, message);
    }

    @Override
    public void hideLoading() {
        // Hides both the first-load overlay and the pull spinner, whichever one started the
        // request.
        layout_loading.setVisibility(View.GONE);
        Refresh.setRefreshing(false);
    }

    @Override
    public void showLoading() {

        layout_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
    }


}
