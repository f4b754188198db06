/*
 * Shows the months 1 to 12 in a fixed wheel list and starts on the current month. The list is set
 * once in the constructor, and setData is blocked so it cannot be replaced. The stored month is
 * 1-based and is mapped to wheel position month minus 1.
 */
package com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelMonthPicker extends WheelPicker {
    public int month;

    public WheelMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        List<Integer> months = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            months.add(i);
        }
        super.setData(months);

        int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
        // Calendar.MONTH is 0-based, so March (2) is stored as 3 but selected at position 2.
        month = currentMonth + 1;
        setSelectedItemPosition(currentMonth);
    }

    /**
     * you can not invoke this method
     */
    @Override
    public void setData(List data) {
        throw new UnsupportedOperationException("You can not invoke setData in WheelMonthPicker");
    }

    public int getCurrentMonth() {
        // Reads the value under the wheel now. The month field changes only through
        // setSelectedMonth, so the two can differ after the user scrolls.
        return Integer.valueOf(String.valueOf(getData().get(getCurrentItemPosition())));
    }

    public int getSelectedMonth() {
        return month;
    }

    public void setSelectedMonth(int month) {
        this.month = month;
        setSelectedItemPosition(month - 1);
    }
}
