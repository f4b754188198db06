/*
 * Puts a list of any items on a NumberPicker. setData turns each item into text with
 * String.valueOf and shows those texts over positions 0 to size-1. The picker's value is then the
 * position of the selected item.
 */
package com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/** A scrolling wheel over a list of items: shows each item's text, and one item is selected. */
public class WheelPicker extends NumberPicker {
    private List data = new ArrayList();

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List data) {
        this.data = data;
        String[] labels = new String[data.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(data.get(i));
        }
        // The old labels are cleared before the range changes, so they are never paired with the
        // new range. An empty list keeps the range at 0..0 with no labels.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, labels.length - 1));
        setDisplayedValues(labels.length > 0 ? labels : null);
    }

    public List getData() {
        return data;
    }

    public int getCurrentItemPosition() {
        return getValue();
    }

    public void setSelectedItemPosition(int position) {
        setValue(position);
    }
}
