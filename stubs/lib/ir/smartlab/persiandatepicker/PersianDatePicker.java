package ir.smartlab.persiandatepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import ir.smartlab.persiandatepicker.util.PersianCalendar;

/**
 * Stand-in for the Persian date picker library's PersianDatePicker (ir.smartlab.persiandatepicker),
 * which no registry serves here. Only the members the app calls: year, month and day wheels in the
 * Persian calendar, showing today until a date is set, and a listener told of every change.
 */
public class PersianDatePicker extends LinearLayout {

    private static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد",
            "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private OnDateChangedListener onDateChangedListener;

    public PersianDatePicker(Context context) {
        this(context, null);
    }

    public PersianDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearPicker = addPicker(context);
        monthPicker = addPicker(context);
        dayPicker = addPicker(context);
        int thisYear = new PersianCalendar().getPersianYear();
        yearPicker.setMinValue(thisYear - 100);
        yearPicker.setMaxValue(thisYear + 10);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setDisplayedValues(MONTH_NAMES);
        dayPicker.setMinValue(1);
        NumberPicker.OnValueChangeListener changed = (picker, oldValue, newValue) -> {
            updateDayRange();
            if (onDateChangedListener != null) {
                onDateChangedListener.onDateChanged(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
            }
        };
        yearPicker.setOnValueChangedListener(changed);
        monthPicker.setOnValueChangedListener(changed);
        dayPicker.setOnValueChangedListener(changed);
        setDisplayPersianDate(new PersianCalendar());
    }

    public void setDisplayPersianDate(PersianCalendar date) {
        yearPicker.setValue(date.getPersianYear());
        monthPicker.setValue(date.getPersianMonth());
        updateDayRange();
        dayPicker.setValue(date.getPersianDay());
    }

    public PersianCalendar getDisplayPersianDate() {
        PersianCalendar date = new PersianCalendar();
        date.setPersianDate(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
        return date;
    }

    public void setOnDateChangedListener(OnDateChangedListener onDateChangedListener) {
        this.onDateChangedListener = onDateChangedListener;
    }

    private void updateDayRange() {
        dayPicker.setMaxValue(PersianCalendar.monthLength(yearPicker.getValue(), monthPicker.getValue()));
    }

    private NumberPicker addPicker(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    public interface OnDateChangedListener {
        void onDateChanged(int newYear, int newMonth, int newDay);
    }
}
