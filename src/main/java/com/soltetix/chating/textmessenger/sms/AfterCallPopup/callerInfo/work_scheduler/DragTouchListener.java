/*
 * Lets the user drag a floating window up and down and drop it on a trash area to collapse it. On
 * touch down it records the start point in the receiver. On move it shifts the window's y by the
 * finger's vertical travel and shows the trash area. On release it tests the window or the finger
 * against the trash bounds. Most of the state lives in PhoneStateReceiver, including its static
 * windowManager and trash_area, so the receiver must be set up before touches arrive. A gesture
 * that stays within 20 px of its start counts as a tap and is passed to performClick.
 */
package com.soltetix.chating.textmessenger.sms.AfterCallPopup.callerInfo.work_scheduler;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.soltetix.chating.textmessenger.sms.common.TextSMSApplication;

public final class DragTouchListener implements View.OnTouchListener {
    public final PhoneStateReceiver receiver;
    /**
     * Reused on each release to hold the trash area's on-screen rectangle instead of allocating a
     * new Rect per gesture.
     */
    public final Rect trashBounds;
    /**
     * Becomes true once the finger travels more than 20 px from the down point, and is reset on
     * every down event.
     */
    public boolean dragged;


    public DragTouchListener( PhoneStateReceiver receiver,  Rect trashBounds) {
        this.receiver = receiver;
        this.trashBounds = trashBounds;
        this.dragged = false;
    }

    @Override
    public final boolean onTouch( View view,  MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        PhoneStateReceiver receiver = this.receiver;
        // 0 = down, 1 = up, 2 = move
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    // Cancel (3) and any other action end up here. The window stays where it was
                    // and the event is not consumed.
                    return false;
                }
                float deltaX = motionEvent.getRawX() - PhoneStateReceiver.getInitialTouchX(receiver);
                float deltaY = motionEvent.getRawY() - PhoneStateReceiver.getInitialTouchY(receiver);
                // Straight-line distance from the down point. Moving 12 px right and 16 px down
                // gives exactly 20, which is not over the limit, so the gesture still counts as a
                // tap.
                if (Math.sqrt((deltaX * deltaX) + (deltaY * deltaY)) > 20.0) {
                    this.dragged = true;
                }
                // Only vertical travel is applied, so horizontal finger motion never moves the
                // window.
                float deltaYRaw = motionEvent.getRawY() - PhoneStateReceiver.getLastY(receiver);
                PhoneStateReceiver.setLastY(receiver, motionEvent.getRawY());
                WindowManager.LayoutParams params = PhoneStateReceiver.getParams(receiver);
                // For example, with params.y at 300 and the finger moving from 500 to 540, y
                // becomes 340.
                params.y = (int) (params.y + deltaYRaw);
                // The changed params take effect on screen only once they are passed to
                // updateViewLayout.
                PhoneStateReceiver.windowManager.updateViewLayout(PhoneStateReceiver.getMainTouchAbleView(receiver), PhoneStateReceiver.getParams(receiver));
                PhoneStateReceiver.setLastY(receiver, motionEvent.getRawY());
                PhoneStateReceiver.trash_area.setVisibility(View.VISIBLE);
                return true;
            } else if (PhoneStateReceiver.getMainTouchAbleView(receiver).getWindowToken() == null) {
                return true;
            } else {
                int[] location = new int[2];
                PhoneStateReceiver.trash_area.getLocationOnScreen(location);
                int left = location[0];
                int top = location[1];
                int right = PhoneStateReceiver.trash_area.getWidth() + location[0];
                int bottom = location[1] + PhoneStateReceiver.trash_area.getHeight();
                // The trash rectangle is re-read from the screen on every release, so it follows
                // any change in the trash area's position.
                trashBounds.set(left, top, right, bottom);

                int[] location1 = new int[2];
                PhoneStateReceiver.getMainTouchAbleView(receiver).getLocationOnScreen(location1);
                Rect viewRect = new Rect(location1[0], location1[1], location1[0] + PhoneStateReceiver.getMainTouchAbleView(receiver).getWidth(), location1[1] + PhoneStateReceiver.getMainTouchAbleView(receiver).getHeight());

                // When the vertical layout and its subview are both visible, the whole window
                // rectangle only has to overlap the trash. Otherwise the finger point itself must
                // be inside the trash.
                if (PhoneStateReceiver.getLayoutVertical(receiver).getVisibility() == View.VISIBLE && PhoneStateReceiver.getLayoutVerticalSubView(receiver).getVisibility() == View.VISIBLE) {
                    if (Rect.intersects(trashBounds, viewRect)) {
                        PhoneStateReceiver.getLayoutHorizontal(receiver).setVisibility(View.GONE);
                        PhoneStateReceiver.getImgCloseVertical(receiver).setVisibility(View.GONE);
                        PhoneStateReceiver.getLayoutVertical(receiver).setVisibility(View.GONE);
                        PhoneStateReceiver.getLayoutVerticalSubView(receiver).setVisibility(View.GONE);
                        PhoneStateReceiver.getMarginLayout(receiver).setVisibility(View.GONE);
                        TextSMSApplication.isFloatingViewShown = false;
                        PhoneStateReceiver.getLayoutBackupView(receiver).setVisibility(View.VISIBLE);
                        PhoneStateReceiver.windowManager.removeView(PhoneStateReceiver.trash_area);
                    } else {
                        PhoneStateReceiver.trash_area.setVisibility(View.GONE);
                    }
                } else if (trashBounds.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                    PhoneStateReceiver.getLayoutHorizontal(receiver).setVisibility(View.GONE);
                    PhoneStateReceiver.getImgCloseVertical(receiver).setVisibility(View.GONE);
                    PhoneStateReceiver.getLayoutVertical(receiver).setVisibility(View.GONE);
                    PhoneStateReceiver.getLayoutVerticalSubView(receiver).setVisibility(View.GONE);
                    TextSMSApplication.isFloatingViewShown = false;
                    PhoneStateReceiver.getMarginLayout(receiver).setVisibility(View.GONE);
                    PhoneStateReceiver.getLayoutBackupView(receiver).setVisibility(View.VISIBLE);
                    PhoneStateReceiver.windowManager.removeView(PhoneStateReceiver.trash_area);
                } else {
                    PhoneStateReceiver.trash_area.setVisibility(View.GONE);
                }
                // A release after a drag does not also fire a click; only a tap release does.
                if (!this.dragged) {
                    view.performClick();
                }
                return true;
            }
        } else {
            // Seeding lastY and the initial point here makes the first move event measure its
            // deltas from this touch.
            PhoneStateReceiver.setLastY(receiver, motionEvent.getRawY());
            PhoneStateReceiver.clearDraggingDown(receiver);
            PhoneStateReceiver.setInitialTouchX(receiver, motionEvent.getRawX());
            PhoneStateReceiver.setInitialTouchY(receiver, motionEvent.getRawY());
            this.dragged = false;
            return true;
        }
    }
}
