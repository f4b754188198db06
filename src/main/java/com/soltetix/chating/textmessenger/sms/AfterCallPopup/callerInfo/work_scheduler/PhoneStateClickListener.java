/*
 * One click-listener class serves many buttons of the floating caller window, each instance bound
 * to a fixed action code at construction. On click it forwards the receiver, the stored context
 * and the clicked view to the matching static handler on PhoneStateReceiver. Codes 0 to 11 each
 * have their own handler, and any other code runs the vertical user-profile handler. Wiring a
 * button therefore means choosing the right integer when building the listener.
 */
package com.soltetix.chating.textmessenger.sms.AfterCallPopup.callerInfo.work_scheduler;

import android.content.Context;
import android.view.View;

public final class PhoneStateClickListener implements View.OnClickListener {
    /**
     * Fixed for the life of the instance. Codes 1 to 3 and 7 to 9 call the caller-info handlers
     * for positions 0, 1 and 2, from the horizontal and vertical variants respectively.
     */
    public final int action;
    public final PhoneStateReceiver receiver;
    public final Context context;

    public PhoneStateClickListener(PhoneStateReceiver receiver, Context context, int action) {
        this.action = action;
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // The context given at construction is passed on, not view.getContext(), so handlers get
        // whichever context the creator supplied.
        Context context = this.context;
        PhoneStateReceiver receiver = this.receiver;
        // The action code picks which receiver handler this click is bound to
        switch (action) {
            case 0:
                PhoneStateReceiver.toggleLayoutFromArrow(receiver, context, view);
                break;
            case 1:
                PhoneStateReceiver.openCallerInfoPosZero(receiver, context, view);
                break;
            case 2:
                PhoneStateReceiver.openCallerInfoPosOne(receiver, context, view);
                break;
            case 3:
                PhoneStateReceiver.openCallerInfoPosTwo(receiver, context, view);
                break;
            case 4:
                PhoneStateReceiver.toggleMicrophoneFromHorizontal(receiver, context, view);
                break;
            case 5:
                PhoneStateReceiver.toggleLayoutFromUserProfile(receiver, context, view);
                break;
            case 6:
                PhoneStateReceiver.toggleLayoutFromDetails(receiver, context, view);
                break;
            case 7:
                PhoneStateReceiver.openCallerInfoFromVerticalPosZero(receiver, context, view);
                break;
            case 8:
                PhoneStateReceiver.openCallerInfoFromVerticalPosOne(receiver, context, view);
                break;
            case 9:
                PhoneStateReceiver.openCallerInfoFromVerticalPosTwo(receiver, context, view);
                break;
            case 10:
                PhoneStateReceiver.toggleMicrophone(receiver, context, view);
                break;
            case 11:
                PhoneStateReceiver.toggleLayoutFromVerticalArrow(receiver, context, view);
                break;
            // Any code outside 0 to 11, including a negative one, falls through to the vertical
            // profile handler. A new action must therefore get its own case.
            default:
                PhoneStateReceiver.toggleLayoutFromVerticalUserProfile(receiver, context, view);
                break;
        }
    }
}
