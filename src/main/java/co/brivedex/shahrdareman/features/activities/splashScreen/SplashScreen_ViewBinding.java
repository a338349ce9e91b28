/*
 * ButterKnife binding that finds the splash layout's views by id, assigns them to SplashScreen's
 * package-visible fields, and loads the onError string into onErrorText. It wires phoneText to
 * handleTextChange through a TextWatcher and the submit button to submit through a debouncing
 * click listener. unbind sets those fields to null and detaches both listeners, and a second
 * unbind throws IllegalStateException.
 */
package co.brivedex.shahrdareman.features.activities.splashScreen;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

import com.google.android.material.textfield.TextInputEditText;

public class SplashScreen_ViewBinding implements Unbinder {
    private SplashScreen target;

    /**
     * Kept so unbind can remove the listeners from the same view instances they were added to.
     */
    private View phoneTextView;
    private TextWatcher phoneTextWatcher;
    private View submitView;

    public SplashScreen_ViewBinding(SplashScreen target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout mismatch fails when binding rather than later.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.splashLayout = Utils.findRequiredViewAsType(source, R.id.splashLayout, "field 'splashLayout'", ConstraintLayout.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'constraintLayout'", ConstraintLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // The description names both the field and the method, so an error for a missing view
        // mentions both.
        view = Utils.findRequiredView(source, R.id.phoneText, "field 'phoneText' and method 'handleTextChange'");
        target.phoneText = Utils.castView(view, R.id.phoneText, "field 'phoneText'", TextInputEditText.class);
        phoneTextView = view;
        // Only onTextChanged forwards, handing handleTextChange the full new text on each change.
        phoneTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.handleTextChange(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(phoneTextWatcher);
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", AppCompatButton.class);
        submitView = view;
        // DebouncingOnClickListener ignores repeat clicks until the main thread has run again, so
        // a quick double tap triggers submit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit();
            }
        });
        target.progressBarSubmit = Utils.findRequiredViewAsType(source, R.id.progressBarSubmit, "field 'progressBarSubmit'", ProgressBar.class);
        Context context = source.getContext();
        // Resolved once when binding, from the source view's context.
        target.onErrorText = context.getResources().getString(R.string.onError);
    }

    @Override
    public void unbind() {
        SplashScreen target = this.target;
        // A second unbind fails here, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity no longer holds these views, and any later use of the fields
        // would see null.
        target.scrollView = null;
        target.splashLayout = null;
        target.constraintLayout = null;
        target.progressBar = null;
        target.phoneText = null;
        target.submit = null;
        target.progressBarSubmit = null;

        ((TextView) phoneTextView).removeTextChangedListener(phoneTextWatcher);
        phoneTextWatcher = null;
        phoneTextView = null;
        // Removing the click listener drops the listener's reference back to the activity.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
