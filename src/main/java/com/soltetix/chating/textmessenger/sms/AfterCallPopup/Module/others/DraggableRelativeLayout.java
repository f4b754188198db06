/*
 * A RelativeLayout that never takes a touch gesture away from its children, so events keep going
 * to them.
 */
package com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.others;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class DraggableRelativeLayout
        extends RelativeLayout {

    /**
     * Only the Context and AttributeSet constructor exists, the one layout inflation calls.
     */
    public DraggableRelativeLayout(
            Context context,
            AttributeSet attrs) {

        super(
                context,
                attrs);

    }

    @Override
    public final boolean onInterceptTouchEvent(
            MotionEvent ev) {

        // never intercept, so touch events go on to the children
        return false;
    }
}
