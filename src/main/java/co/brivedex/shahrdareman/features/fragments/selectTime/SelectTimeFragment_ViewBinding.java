/*
 * Generated ButterKnife binding for SelectTimeFragment. The constructor looks up every view and
 * resource string in the inflated layout, stores them in the fragment's package-private fields and
 * attaches click listeners that call the fragment's handlers. unbind reverses this by nulling the
 * view fields and detaching every listener, and it may run only once per binding.
 */
package co.brivedex.shahrdareman.features.fragments.selectTime;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.shahrdareman.R;

public class SelectTimeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private SelectTimeFragment target;

  /**
   * The clickable views are kept here so unbind can still remove their listeners after the
   * fragment's own fields are nulled.
   */
  private View viewRbNow;

  private View viewRbTime;

  private View viewLayoutNext;

  private View viewBtn;

  private View viewLayoutDate;

  private View viewLayoutTime;

  /**
   * Each findRequired lookup throws if its id is missing from source or the view has the wrong
   * type, so the layout must provide every id used here.
   */
  public SelectTimeFragment_ViewBinding(final SelectTimeFragment target, View source) {
    this.target = target;

    View view;
    target.layoutSelectDate = Utils.findRequiredViewAsType(source, R.id.layoutSelectDate, "field 'layoutSelectDate'", LinearLayout.class);
    target.rbGender = Utils.findRequiredViewAsType(source, R.id.rbGender, "field 'rbGender'", RadioButton.class);
    target.rbGenderWoman = Utils.findRequiredViewAsType(source, R.id.rbGenderWoman, "field 'rbGenderWoman'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rbNow, "field 'rbNow' and method 'onRadioButtonClicked'");
    target.rbNow = Utils.castView(view, R.id.rbNow, "field 'rbNow'", RadioButton.class);
    viewRbNow = view;
    // DebouncingOnClickListener collapses rapid repeat clicks, and castParam passes the clicked
    // view on as a RadioButton so onRadioButtonClicked can decide by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rbTime, "field 'rbTime' and method 'onRadioButtonClicked'");
    target.rbTime = Utils.castView(view, R.id.rbTime, "field 'rbTime'", RadioButton.class);
    viewRbTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    target.layoutGender = Utils.findRequiredViewAsType(source, R.id.layoutGender, "field 'layoutGender'", LinearLayout.class);
    target.edtDesc = Utils.findRequiredViewAsType(source, R.id.edtDesc, "field 'edtDesc'", EditText.class);
    // The id txtDatee is bound to the field txtDate; the field name does not match the layout id.
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDatee, "field 'txtDate'", TextView.class);
    // layoutNext and btn both route to goNext, so either one starts the same validation.
    view = Utils.findRequiredView(source, R.id.layoutNext, "method 'goNext'");
    viewLayoutNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "method 'goNext'");
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext();
      }
    });
    // layoutDate and layoutTime are bound only for their clicks; the fragment holds no field for
    // either.
    view = Utils.findRequiredView(source, R.id.layoutDate, "method 'date'");
    viewLayoutDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.date();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutTime, "method 'time'");
    viewLayoutTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.time();
      }
    });

    // The strings are resolved once from the layout's context, and unbind leaves them set.
    Resources res = source.getContext().getResources();
    target.strSelectTime = res.getString(R.string.selectTime);
    target.strTimeError = res.getString(R.string.timeError);
    target.strSelectTimeError = res.getString(R.string.selectTimeError);
    target.strSelectTimeDateError = res.getString(R.string.selectTimeErrors);
  }

  @Override
  public void unbind() {
    SelectTimeFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSelectDate = null;
    target.rbGender = null;
    target.rbGenderWoman = null;
    target.rbNow = null;
    target.rbTime = null;
    target.layoutGender = null;
    target.edtDesc = null;
    target.txtTime = null;
    target.txtDate = null;

    // The listeners are removed so these views no longer call into the fragment after release.
    viewRbNow.setOnClickListener(null);
    viewRbNow = null;
    viewRbTime.setOnClickListener(null);
    viewRbTime = null;
    viewLayoutNext.setOnClickListener(null);
    viewLayoutNext = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
    viewLayoutDate.setOnClickListener(null);
    viewLayoutDate = null;
    viewLayoutTime.setOnClickListener(null);
    viewLayoutTime = null;
  }
}
