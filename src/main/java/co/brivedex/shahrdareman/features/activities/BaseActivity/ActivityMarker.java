package co.brivedex.shahrdareman.features.activities.BaseActivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base activity. onCreate runs injectDependencies (window features, injection, presenter) before the
 * content is set, then sets getLayoutId(), binds the views and calls initViews; onDestroy runs
 * releasePresenter before the views are unbound.
 */
public abstract class ActivityMarker extends AppCompatActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so window features requested here still take effect, and the
        // presenter exists before initViews.
        injectDependencies();
        setContentView(getLayoutId());
        // Binding needs the content view to be set first; initViews may then use the bound views.
        unbinder = ButterKnife.bind(this);
        initViews(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Runs before unbind, so pending requests stop while the views are still attached.
        releasePresenter();
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    protected abstract void injectDependencies();

    protected abstract int getLayoutId();

    protected abstract void initViews(Bundle savedInstanceState);

    /**
     * Empty by default; screens that start requests override it.
     */
    protected void releasePresenter() {
    }
}
