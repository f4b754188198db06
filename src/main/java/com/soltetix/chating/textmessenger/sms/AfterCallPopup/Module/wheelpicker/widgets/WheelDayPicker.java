/*
 * Shows the days of one month in a wheel picker and rebuilds the list whenever the year or month
 * changes, so the list length always matches that month's day count. The constructor starts from
 * today's date and selects today. setMonth takes a 1-based month, but the month field holds the
 * 0-based Calendar value. Day lists are shared by all instances through a static cache keyed by
 * day count.
 */
package com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class WheelDayPicker extends WheelPicker {
    /**
     * Keyed by the number of days in a month (28 to 31), so every picker showing, say, a 30-day
     * month reuses the same list object.
     */
    public static final HashMap<Integer, List<Integer>> dayListCache = new HashMap<>();

    public final Calendar calendar = Calendar.getInstance();
    public int year;
    public int month;
    public int day;

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        updateDays();

        // Day 1 sits at position 0, so day 15 selects position 14.
        setSelectedItemPosition(day - 1);
    }

    /**
     * you can not invoke this method
     */
    @Override
    public void setData(List data) {
        throw new UnsupportedOperationException("You can not invoke setData in WheelDayPicker");
    }

    public int getCurrentDay() {
        return Integer.valueOf(String.valueOf(getData().get(getCurrentItemPosition())));
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        // Callers pass 1 to 12 and Calendar wants 0 to 11, so passing 2 stores 1 (February).
        this.month = month - 1;
        updateDays();
    }

    public int getSelectedDay() {
        return day;
    }

    public void setSelectedDay(int day) {
        this.day = day;
        setSelectedItemPosition(day - 1);
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
        updateDays();
    }

    public final void updateDays() {
        // Day is set to 1 before year and month change so the date cannot roll over. On the 31st,
        // switching to February would otherwise normalise into March and report 31 days.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        // For example, year 2024 with month 1 gives 29, and month 3 gives 30.
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<Integer> days = dayListCache.get(maxDay);
        if (days == null) {
            days = new ArrayList<>();
            for (int i = 1; i <= maxDay; i++) {
                days.add(i);
            }
            dayListCache.put(maxDay, days);
        }
        super.setData(days);
    }
}
