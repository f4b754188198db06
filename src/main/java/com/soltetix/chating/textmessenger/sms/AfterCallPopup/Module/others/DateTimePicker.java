package com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.others;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.wheelpicker.WheelPicker;
import com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.wheelpicker.widgets.WheelDayPicker;
import com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.wheelpicker.widgets.WheelMonthPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import barcode.ViewAndRopeHelper;
import callback.DateCallback;
import picker.DateListener;

/**
 * The reminder dialog's date and time: wheels for day, month, hour and minute, in the current
 * year. Each turn of a wheel tells the date listener (ViewAndRopeHelper over this picker), which
 * hands getDate to onDateChangedListener. lowerIndex..upperIndex is the window of positions that
 * the listener's shiftDatePosition moves by indexStep.
 */
public class DateTimePicker extends LinearLayout implements NumberPicker.OnValueChangeListener {
    public int upperIndex;
    public int lowerIndex;
    public int indexStep = 1;
    public DateCallback onDateChangedListener;

    private final WheelDayPicker dayPicker;
    private final WheelMonthPicker monthPicker;
    private final WheelPicker hourPicker;
    private final WheelPicker minutePicker;
    private final DateListener dateListener;

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        ViewAndRopeHelper helper = new ViewAndRopeHelper(3);
        helper.state = this;
        dateListener = helper;
        dayPicker = new WheelDayPicker(context, null);
        monthPicker = new WheelMonthPicker(context, null);
        hourPicker = new WheelPicker(context, null);
        hourPicker.setData(numbers(24));
        minutePicker = new WheelPicker(context, null);
        minutePicker.setData(numbers(60));
        for (WheelPicker wheel : new WheelPicker[]{dayPicker, monthPicker, hourPicker, minutePicker}) {
            wheel.setOnValueChangedListener(this);
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private static List<Integer> numbers(int count) {
        List<Integer> numbers = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            numbers.add(i);
        }
        return numbers;
    }

    public void setOnDateChangeListener(DateCallback listener) {
        this.onDateChangedListener = listener;
    }

    /** Turns the wheels to the day, month, hour and minute of the time. */
    public void setDate(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        monthPicker.setSelectedMonth(calendar.get(Calendar.MONTH) + 1);
        dayPicker.setMonth(calendar.get(Calendar.MONTH) + 1);
        dayPicker.setSelectedDay(calendar.get(Calendar.DAY_OF_MONTH));
        hourPicker.setSelectedItemPosition(calendar.get(Calendar.HOUR_OF_DAY));
        minutePicker.setSelectedItemPosition(calendar.get(Calendar.MINUTE));
    }

    /** The time the wheels show, this year, at the start of the minute. */
    public long getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, monthPicker.getCurrentMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, dayPicker.getCurrentDay());
        calendar.set(Calendar.HOUR_OF_DAY, hourPicker.getCurrentItemPosition());
        calendar.set(Calendar.MINUTE, minutePicker.getCurrentItemPosition());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        if (picker == monthPicker) {
            dayPicker.setMonth(monthPicker.getCurrentMonth());
        }
        dateListener.notifyDateChanged();
    }
}
