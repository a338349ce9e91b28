/*
 * Gives layout-driven bottom sheets a shared lifecycle, with subclasses supplying a layout id and
 * four hooks that this class calls in turn. onCreate injects dependencies and reads arguments.
 * onCreateDialog builds a dialog that expands itself on every show and sets a keyboard mode.
 * onCreateView inflates and binds the layout, and onViewCreated hands the bound views to the
 * subclass. The Unbinder stored in onCreateView links creation to teardown in onDestroyView.
 */
package co.brivedex.shahrdareman.Sheets;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.shahrdareman.App;
import co.brivedex.shahrdareman.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base sheet for layout-driven bottom sheets. The order is loadArguments in onCreate, then binding in
 * onCreateView, then initViews once the view is created, then releaseResources before unbind.
 */
public abstract class BaseBottomSheet extends BottomSheetDialogFragment {

    /**
     * Set in onCreateView and released in onDestroyView; the binding throws if unbind runs a
     * second time.
     */
    private Unbinder unbinder;

    /**
     * Read only in onCreateDialog, which runs after onCreate, so a subclass must set it in its
     * constructor or in loadArguments. True keeps the keyboard visible and false keeps it hidden;
     * the window resizes in both cases.
     */
    protected boolean softInputResize = false;

    public BaseBottomSheet() {
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Forces left-to-right layout on the sheet content whatever the device locale is.
        ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_LTR);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so subclasses can use every bound field from here on.
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before loadArguments, so injected members are ready while arguments are
        // read.
        App.getInstance().getAppComponent().inject(this);
        loadArguments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseResources();

        // Comes after releaseResources so subclasses can still reach their bound views while they
        // clean up.
        unbinder.unbind();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);


        // open the sheet fully expanded
        dialog.setOnShowListener((sheetDialog) -> {
            // design_bottom_sheet is the container that the material dialog wraps around the
            // content, and the behavior lives on that container, not on the inflated layout.
            FrameLayout bottomSheet = ((BottomSheetDialog) sheetDialog).findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        // Skips the keyboard setup when the dialog has no window.
        if (dialog.getWindow() != null)
            dialog.getWindow().setSoftInputMode(
                    softInputResize ?
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE :
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            );


        return dialog;

    }

    public abstract int getLayoutId();

    public abstract void loadArguments();

    public abstract void initViews();

    public abstract void releaseResources();


}
