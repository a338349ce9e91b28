package co.brivedex.shahrdareman.features.fragments.selectTime;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.b_2;
import butterknife.c.c_2;

import co.brivedex.shahrdareman.R;

/**
 * Binds the layout's views, click handlers and strings onto SelectTimeFragment fields. unbind must
 * reverse every binding made here.
 */
public class SelectTimeFragment_ViewBinding implements Unbinder {
  private SelectTimeFragment target;

  private View viewRbNow;

  private View viewRbTime;

  private View viewLayoutNext;

  private View viewBtn;

  private View viewLayoutDate;

  private View viewLayoutTime;

  public SelectTimeFragment_ViewBinding(final SelectTimeFragment target, View source) {
    this.target = target;

    View view;
    target.layoutSelectDate = c_2.b(source, R.id.layoutSelectDate, "field 'layoutSelectDate'", LinearLayout.class);
    target.rbGender = c_2.b(source, R.id.rbGender, "field 'rbGender'", RadioButton.class);
    target.rbGenderWoman = c_2.b(source, R.id.rbGenderWoman, "field 'rbGenderWoman'", RadioButton.class);
    // rbNow is a required view that carries both a field and a click handler. Its clicks go to
    // onRadioButtonClicked cast as a RadioButton.
    view = c_2.a(source, R.id.rbNow, "field 'rbNow' and method 'onRadioButtonClicked'");
    target.rbNow = c_2.a(view, R.id.rbNow, "field 'rbNow'", RadioButton.class);
    viewRbNow = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onRadioButtonClicked(c_2.a(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    view = c_2.a(source, R.id.rbTime, "field 'rbTime' and method 'onRadioButtonClicked'");
    target.rbTime = c_2.a(view, R.id.rbTime, "field 'rbTime'", RadioButton.class);
    viewRbTime = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onRadioButtonClicked(c_2.a(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    target.layoutGender = c_2.b(source, R.id.layoutGender, "field 'layoutGender'", LinearLayout.class);
    target.edtDesc = c_2.b(source, R.id.edtDesc, "field 'edtDesc'", EditText.class);
    // The id txtTime is bound to the field edtTime, and the id txtDatee is bound to txtDate; the
    // field names do not match the layout ids.
    target.edtTime = c_2.b(source, R.id.txtTime, "field 'edtTime'", TextView.class);
    target.txtDate = c_2.b(source, R.id.txtDatee, "field 'txtDate'", TextView.class);
    // Both layoutNext and btn trigger goNext, so either control runs the same validation.
    view = c_2.a(source, R.id.layoutNext, "method 'goNext'");
    viewLayoutNext = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.goNext();
      }
    });
    view = c_2.a(source, R.id.btn, "method 'goNext'");
    viewBtn = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.goNext();
      }
    });
    view = c_2.a(source, R.id.layoutDate, "method 'date'");
    viewLayoutDate = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.date();
      }
    });
    view = c_2.a(source, R.id.layoutTime, "method 'time'");
    viewLayoutTime = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.time();
      }
    });

    // The strings are loaded at bind time, which means getTitle returns null if it is called
    // before binding.
    Resources res = source.getContext().getResources();
    target.strSelectTime = res.getString(R.string.selectTime);
    target.strTimeError = res.getString(R.string.timeError);
    target.strSelectTimeError = res.getString(R.string.selectTimeError);
    target.strSelectTimeDateError = res.getString(R.string.selectTimeErrors);
  }

  @Override
  public void unbind() {
    SelectTimeFragment target = this.target;
    // Calling unbind a second time throws an exception instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSelectDate = null;
    target.rbGender = null;
    target.rbGenderWoman = null;
    target.rbNow = null;
    target.rbTime = null;
    target.layoutGender = null;
    target.edtDesc = null;
    target.edtTime = null;
    target.txtDate = null;

    // Clearing the listeners releases the anonymous classes, which hold a reference to the target
    // fragment.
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
