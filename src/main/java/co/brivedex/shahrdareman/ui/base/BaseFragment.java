package co.brivedex.shahrdareman.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment. attachActivity on attach, injectDependencies on create, getLayoutId() inflated and
 * bound on create view, then initViews; releasePresenter before the views are unbound. Each time the
 * fragment shows (its view is made, or it is shown again after the one above it is popped), its
 * getTitle() and hasBackButton() go to the host's toolbar.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The host activity when it implements Listener (MainActivity); null otherwise.
     */
    protected Listener fragmentNavigation;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the context is not an Activity.
        attachActivity((Activity) context);
        if (context instanceof Listener) fragmentNavigation = (Listener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses inject here, before any view exists, so initViews can rely on the injected
        // fields.
        injectDependencies();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The toolbar is set before initViews, so a screen may still change its title there.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fragment created hidden leaves the toolbar alone. onHiddenChanged sets it when the
        // fragment is shown.
        if (!isHidden()) updateToolbar();
        initViews();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) updateToolbar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released before unbind, so a late callback cannot reach views that are
        // already null.
        releasePresenter();
        if (unbinder != null) unbinder.unbind();
    }

    private void updateToolbar() {
        if (fragmentNavigation != null) fragmentNavigation.updateToolbar(getTitle(), hasBackButton());
    }

    protected abstract FragmentActivity attachActivity(Activity activity);

    protected abstract void injectDependencies();

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract String getTitle();

    protected abstract boolean hasBackButton();

    protected void releasePresenter() {
    }

    /**
     * What a fragment asks of its host: push another fragment, and set the toolbar's title and
     * whether its button goes back.
     */
    public interface Listener {
        void pushFragment(Fragment fragment);

        void updateToolbar(String title, boolean back);
    }
}
