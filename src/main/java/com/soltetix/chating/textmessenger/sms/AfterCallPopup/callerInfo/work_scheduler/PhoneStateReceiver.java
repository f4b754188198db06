/*
 * Tracks phone calls from system phone-state broadcasts and shows a draggable overlay window while
 * a call is in progress. When the call ends, it opens a caller-info screen. onReceive runs only
 * when the stored "AFTERCALLSTATUS" preference is true. It compares each "state" extra with the
 * static previous state: a call that starts ringing, or goes off-hook straight from idle, leads to
 * showWindow, and a return to idle sets the call type and calls closeWindow(true). showWindow
 * inflates the overlay and a trash strip, wires drag and click listeners, and starts a timer task.
 * The call flags, the overlay views, the timer and the window manager are static, so they are
 * shared by every receiver instance that later broadcasts create. The public static helpers give
 * the listener classes access to private fields and actions.
 */
package com.soltetix.chating.textmessenger.sms.AfterCallPopup.callerInfo.work_scheduler;

import app.core.AppState;
import app.core.DelayedTask;
import app.core.PrefsStore;
import app.popup.ContactUtils;
import app.session.SessionManager;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.ads.MobileAds;
import com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.models.Contact;
import com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.others.DraggableRelativeLayout;
import com.soltetix.chating.textmessenger.sms.AfterCallPopup.callerInfo.CallerInfoActivity;
import com.soltetix.chating.textmessenger.sms.R;
import com.soltetix.chating.textmessenger.sms.SplashActivity;
import com.soltetix.chating.textmessenger.sms.common.TextSMSApplication;

import java.util.Date;

import callbacks.DelayedWindowTask;

import prefs.AppPreferences;

@Keep
public class PhoneStateReceiver extends BroadcastReceiver {
    public static boolean isCallEnded;
    /**
     * Call-progress flags kept across broadcasts because they are static. openNewActivity resets
     * them all together once a call has ended, so each call starts from a clean slate.
     */
    private static boolean isMissCall = false, isIncomingCall = false, isOutgoingCall = false, isShowScreen = false;
    private static final int DRAG_THRESHOLD = 20; // Customize this value
    private static final float WINDOW_WIDTH_RATIO = 0.8F;
    /**
     * Set to false in onReceive just before the overlay is shown for a new call.
     */
    public static boolean isResponseBeforeCallCut = true;
    /**
     * Rebuilt on every onReceive. If the constructor throws, the field keeps its previous value,
     * which is null on a fresh instance, and the broadcast is then ignored.
     */
    PrefsStore sessionManager;

    public boolean isCallerInfoStarted = false;
    /**
     * Root of the overlay. It is non-null from showWindow until closeWindow(false) removes the
     * windows and clears it.
     */
    public static ViewGroup infoLayout;
    /**
     * Fetched lazily from the context's window service and then shared by all instances.
     */
    public static WindowManager windowManager;
    public static View trash_area;
    public RelativeLayout mRlTop;
    private static boolean isRinging = false;
    /**
     * closeWindow reads the text of mTvTime as the call duration, so whatever the timer task last
     * wrote there becomes the "duration" extra.
     */
    public static TextView mTvTime, mTvTime1;
    /**
     * The handler and the timer task posted by showWindow. They are static so a later receiver
     * instance can cancel, in closeWindow, the task started by an earlier one.
     */
    public static Handler customHandler;
    public static Runnable runnable;
    /**
     * Copied from mTvTime in closeWindow and sent as the "duration" extra by openNewActivity.
     */
    public static String duration;
    /**
     * Reset when a call starts and again when it goes off-hook. It is sent as the "StartTime"
     * extra in epoch milliseconds.
     */
    private static Date callStartTime = new Date();
    /**
     * Context of the latest onReceive. wakeUpScreen, initViews and closeWindow rely on it being
     * set first.
     */
    protected Context savedContext;
    /**
     * showWindow sets startTime to SystemClock.uptimeMillis() when the overlay timer starts. The
     * static getters expose startTime and timeSwapBuff to other classes.
     */
    private long startTime, timeSwapBuff;

    /**
     * Starts as idle, so the first ringing or off-hook broadcast counts as a change of state.
     */
    private static String prevCallState = TelephonyManager.EXTRA_STATE_IDLE;
    /**
     * params holds the layout of the main overlay, built by getLayoutParams. trashViewLayoutParams
     * holds the layout of the full-width trash strip at the bottom of the screen.
     */
    private WindowManager.LayoutParams params, trashViewLayoutParams;
    private LinearLayout layoutBackupView, layoutVerticalSubView, mLlHorizontal, mLlVertical, mLlDetailsLayout;
    private ImageView mImgMuteForVertical, mImgMute, mImgReminder, mImgInfoCloseWindow, mImgArrow, mImgCalendar, mImgMessage, mImgReminderForVertical, mImgCalendarForVertical, mImgMessageForVertical, mImgAppIcon, mImgArrowForVertical, mImgAppIconForVertical, mImgCloseHorizontal, mImgCloseVertical;
    private TextView mTvContactName;
    private RelativeLayout mRlUserProfile, mRlUserProfileForVertical, mRlTopForVertical;
    private DraggableRelativeLayout mainTouchAbleView;
    private View marginLayout;

    /**
     * Holds the "incoming_number" extra from the latest broadcast, whatever the call direction,
     * and may be null. openNewActivity clears it after copying it into the intent.
     */
    private String outgoingSavedNumber;

    /**
     * Drag state that DragTouchListener reads and writes through the static accessors below.
     */
    private float initialTouchX;
    private float initialTouchY;
    private float lastY;
    /**
     * Set to "Incoming", "Missed Call" or "Outgoing" when the call returns to idle, then sent as
     * the "CallType" extra.
     */
    private String type;
    /**
     * The display width and height in pixels, refreshed each time setOnTouchListener runs.
     */
    private float width;
    private int screenHeight;


    /**
     * Static accessors let the listener classes in this package read and change private state of a
     * given receiver instance.
     */
    public static WindowManager.LayoutParams getParams(PhoneStateReceiver receiver) {
        return receiver.params;
    }

    public static long getStartTime(PhoneStateReceiver receiver) {
        return receiver.startTime;
    }

    public static long getTimeSwapBuff(PhoneStateReceiver receiver) {
        return receiver.timeSwapBuff;
    }

    public static float getInitialTouchX(PhoneStateReceiver receiver) {
        return receiver.initialTouchX;
    }

    public static void setInitialTouchX(PhoneStateReceiver receiver, float initialTouchX) {
        receiver.initialTouchX = initialTouchX;
    }

    public static float getInitialTouchY(PhoneStateReceiver receiver) {
        return receiver.initialTouchY;
    }

    public static void setInitialTouchY(PhoneStateReceiver receiver, float initialTouchY) {
        receiver.initialTouchY = initialTouchY;
    }

    private boolean isDraggingDown = false;

    public static void clearDraggingDown(PhoneStateReceiver receiver) {
        receiver.isDraggingDown = false;
    }

    public static float getLastY(PhoneStateReceiver receiver) {
        return receiver.lastY;
    }

    public static void setLastY(PhoneStateReceiver receiver, float lastY) {
        receiver.lastY = lastY;
    }

    private int removeThreshold = 200; // Adjust this value as needed

    /**
     * Lets other classes replace the number that the caller-info intents carry.
     */
    public static void setOutgoingSavedNumber(PhoneStateReceiver receiver, String outgoingSavedNumber) {
        receiver.outgoingSavedNumber = outgoingSavedNumber;
    }

    /**
     * The overlay wraps its content and never takes focus. FLAG_NOT_TOUCH_MODAL lets touches
     * outside it reach the windows behind. The flags also keep the screen on and show the overlay
     * over the lock screen. Gravity END pins it to the right edge. The later format assignment
     * overrides the TRANSLUCENT value passed to the constructor.
     */
    private void getLayoutParams() {
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, getWindowsTypeParameter(), WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END;

        params.format = PixelFormat.RGBA_8888;
    }

    /**
     * From Android O on, apps must use TYPE_APPLICATION_OVERLAY for windows drawn over other apps.
     * Older versions use TYPE_PHONE.
     */
    private int getWindowsTypeParameter() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            return WindowManager.LayoutParams.TYPE_PHONE;
        }
    }

    /**
     * Binds the views of both the horizontal and the vertical layout, then shows only one of them
     * according to the saved "isHorizontalPopup" flag. AppPreferences.getInstance is called before
     * its static preferences field is read, the same order onReceive uses.
     */
    private void initViews(ViewGroup view) {
        mImgInfoCloseWindow = view.findViewById(R.id.img_info_close_window);
        mLlHorizontal = view.findViewById(R.id.ll_horizontal);
        mainTouchAbleView = view.findViewById(R.id.main_touch_able_view);
        mLlVertical = view.findViewById(R.id.ll_vertical);
        layoutVerticalSubView = view.findViewById(R.id.layout_vertical_sub_view);
        layoutBackupView = view.findViewById(R.id.layout_backup_view);
        marginLayout = view.findViewById(R.id.marginLayout);
        mImgArrow = view.findViewById(R.id.img_arrow);
        mRlUserProfile = view.findViewById(R.id.rl_userProfile);
        mLlDetailsLayout = view.findViewById(R.id.ll_detailsLayout);
        mRlTop = view.findViewById(R.id.rl_top);
        mTvContactName = view.findViewById(R.id.tv_contactName);
        mTvTime = view.findViewById(R.id.tv_time);
        mImgCalendar = view.findViewById(R.id.img_calendar);
        mImgMessage = view.findViewById(R.id.img_message);
        mImgReminder = view.findViewById(R.id.img_reminder);
        mImgMute = view.findViewById(R.id.img_microphoneMute);
        mImgAppIcon = view.findViewById(R.id.img_appIcon);
        mImgCloseHorizontal = view.findViewById(R.id.img_horizontal_close);
        mImgCloseVertical = view.findViewById(R.id.img_vertical_close);

        mImgArrowForVertical = view.findViewById(R.id.img_arrow1);
        mRlUserProfileForVertical = view.findViewById(R.id.rl_userProfile1);
        mRlTopForVertical = view.findViewById(R.id.rl_top1);
        mImgCalendarForVertical = view.findViewById(R.id.img_calendar1);
        mImgMessageForVertical = view.findViewById(R.id.img_message1);
        mImgReminderForVertical = view.findViewById(R.id.img_reminder1);
        mImgMuteForVertical = view.findViewById(R.id.img_microphoneMute1);
        mImgAppIconForVertical = view.findViewById(R.id.img_appIcon1);

        AppPreferences.getInstance(savedContext);
        // The flag defaults to true, so the horizontal layout appears until the user switches.
        // Each branch also hides the close button that belongs to the other layout.
        if(AppPreferences.preferences.getBoolean("isHorizontalPopup", true)) {
            mLlHorizontal.setVisibility(View.VISIBLE);
            mImgCloseVertical.setVisibility(View.GONE);
            mLlVertical.setVisibility(View.GONE);
            layoutVerticalSubView.setVisibility(View.GONE);
            marginLayout.setVisibility(View.GONE);
        }
        else{
            mLlHorizontal.setVisibility(View.GONE);
            mImgCloseHorizontal.setVisibility(View.GONE);
            mLlVertical.setVisibility(View.VISIBLE);
            layoutVerticalSubView.setVisibility(View.VISIBLE);
            marginLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Accessors used by the listener classes to reach the bound layout views of a given receiver.
     */
    public static LinearLayout getLayoutBackupView(PhoneStateReceiver mainActivity) {
        return mainActivity.layoutBackupView;
    }

    public static LinearLayout getLayoutVerticalSubView(PhoneStateReceiver mainActivity) {
        return mainActivity.layoutVerticalSubView;
    }

    public static ImageView getImgCloseVertical(PhoneStateReceiver mainActivity) {
        return mainActivity.mImgCloseVertical;
    }

    public static LinearLayout getLayoutHorizontal(PhoneStateReceiver mainActivity) {
        return mainActivity.mLlHorizontal;
    }

    public static LinearLayout getLayoutVertical(PhoneStateReceiver mainActivity) {
        return mainActivity.mLlVertical;
    }

    public static TextView getTvContactName(PhoneStateReceiver mainActivity) {
        return mainActivity.mTvContactName;
    }

    public static DraggableRelativeLayout getMainTouchAbleView(PhoneStateReceiver mainActivity) {
        return mainActivity.mainTouchAbleView;
    }

    public static View getMarginLayout(PhoneStateReceiver mainActivity) {
        return mainActivity.marginLayout;
    }

    /**
     * Saves the timer text as the duration first, while it still holds the last tick, then stops
     * the timer. With isToast true, it posts DelayedTask(this, 1) on the main looper after 10 ms
     * and starts the caller-info activity. With isToast false, it removes the windows directly.
     */
    public void closeWindow(boolean isToast) {
        if (mTvTime != null) {
            duration =  mTvTime.getText().toString();
        }

        if (customHandler != null && runnable != null) {
            customHandler.removeCallbacks(runnable);
        }

        if (isToast) {

            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.postDelayed(new DelayedTask(this, 1), 10);
            openNewActivity(savedContext, outgoingSavedNumber, callStartTime, new Date(), type);
        } else {
            // The null check makes a repeated close do nothing. The trash strip is removed only
            // together with the overlay.
            if (infoLayout != null) {
                windowManager.removeView(infoLayout);
                if (trash_area != null) {
                    windowManager.removeView(trash_area);
                }
                // Clearing isReady lets the next call's showWindow add the windows again.
                TextSMSApplication.isReady = false;
                infoLayout = null;
            }
        }
    }





    /**
     * Re-reads the display size each time it is called. It then attaches a new DragTouchListener
     * that shares this receiver and an empty Rect of its own.
     */
    private void setOnTouchListener(View mainTouchAbleView) {
        width = windowManager.getDefaultDisplay().getWidth();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        final Rect boundingRect = new Rect();

        mainTouchAbleView.setOnTouchListener(new DragTouchListener(this, boundingRect));
    }

    /**
     * The root and each tappable child get the same kind of drag touch listener, plus a click
     * listener. For PhoneStateClickListener, the integer passed in selects which action runs. The
     * horizontal and vertical variants of a control get different codes.
     */
    private void clickViews(Context context) {

        setOnTouchListener(infoLayout);
        setOnTouchListener(mImgInfoCloseWindow);
        mImgInfoCloseWindow.setOnClickListener(new androidx.appcompat.app.c_2(this, 7));

        setOnTouchListener(mImgArrow);
        mImgArrow.setOnClickListener(new PhoneStateClickListener(this, context, 0));

        setOnTouchListener(mRlUserProfile);
        mRlUserProfile.setOnClickListener(new PhoneStateClickListener(this, context, 5));

        setOnTouchListener(mLlDetailsLayout);
        mLlDetailsLayout.setOnClickListener(new PhoneStateClickListener(this, context, 6));

        setOnTouchListener(mImgCalendar);
        mImgCalendar.setOnClickListener(new PhoneStateClickListener(this, context, 7));

        setOnTouchListener(mImgMessage);
        mImgMessage.setOnClickListener(new PhoneStateClickListener(this, context, 8));

        setOnTouchListener(mImgReminder);
        mImgReminder.setOnClickListener(new PhoneStateClickListener(this, context, 9));

        setOnTouchListener(mImgMute);
        mImgMute.setOnClickListener(new PhoneStateClickListener(this, context, 10));

        setOnTouchListener(mImgAppIcon);
        mImgAppIcon.setOnClickListener(new PhoneStateDismissListener(context, 1));

        setOnTouchListener(mImgArrowForVertical);
        mImgArrowForVertical.setOnClickListener(new PhoneStateClickListener(this, context, 11));

        setOnTouchListener(mRlUserProfileForVertical);
        mRlUserProfileForVertical.setOnClickListener(new PhoneStateClickListener(this, context, 12));

        setOnTouchListener(mImgCalendarForVertical);
        mImgCalendarForVertical.setOnClickListener(new PhoneStateClickListener(this, context, 1));

        setOnTouchListener(mImgMessageForVertical);
        mImgMessageForVertical.setOnClickListener(new PhoneStateClickListener(this, context, 2));

        setOnTouchListener(mImgReminderForVertical);
        mImgReminderForVertical.setOnClickListener(new PhoneStateClickListener(this, context, 3));

        setOnTouchListener(mImgMuteForVertical);
        mImgMuteForVertical.setOnClickListener(new PhoneStateClickListener(this, context, 4));

        setOnTouchListener(mImgAppIconForVertical);
        mImgAppIconForVertical.setOnClickListener(new PhoneStateDismissListener(context, 0));
    }


    /**
     * Mutes the microphone, not the volume, and only while the audio mode is in-call or
     * in-communication. In normal mode, for example, it does nothing.
     */
    public static void turnVolumeOff(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am.getMode() == AudioManager.MODE_IN_CALL || am.getMode() == AudioManager.MODE_IN_COMMUNICATION) {
            am.setMicrophoneMute(true);
        }
    }

    /**
     * Unmutes the microphone under the same audio-mode condition as turnVolumeOff.
     */
    public static void turnVolumeOn(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am.getMode() == AudioManager.MODE_IN_CALL || am.getMode() == AudioManager.MODE_IN_COMMUNICATION) {
            am.setMicrophoneMute(false);
        }
    }


    /**
     * The intent is built against the application context but started with the given context.
     * FLAG_ACTIVITY_NEW_TASK is needed because a receiver context is not an activity. All call
     * flags are cleared only after their values are copied into the extras, so the next call
     * starts clean.
     */
    private void openNewActivity(Context context, String number, Date startDate, Date endDate, String type) {
        Intent i = new Intent(TextSMSApplication.appContext, CallerInfoActivity.class);
        i.putExtra("mobile_number", number);
        i.putExtra("StartTime", startDate.getTime());
        i.putExtra("EndTime", endDate.getTime());
        i.putExtra("CallType", type);
        i.putExtra("duration", duration);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_FROM_BACKGROUND);
        context.startActivity(i);

        outgoingSavedNumber = null;
        isMissCall = false;
        isIncomingCall = false;
        isOutgoingCall = false;
        isRinging = false;
        isShowScreen = false;
        isCallerInfoStarted = true;
    }


    @SuppressLint("LongLogTag")
    @Override

    public void onReceive(final Context context, Intent intent) {
        // Stored before wakeUpScreen, which returns early while savedContext is null.
        this.savedContext = context;
        wakeUpScreen();
        if           (windowManager == null) {
            windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));



        }
        // A failure here is swallowed, and the null check below then skips the broadcast.
        try {
            this.sessionManager = new PrefsStore(savedContext);
        } catch (Exception exception) {
            exception.getMessage();

            exception.getMessage();
        }
        // When "AFTERCALLSTATUS" is false or missing, nothing happens and prevCallState is not
        // updated either.
        if (this.sessionManager != null && this.sessionManager.preferences.getBoolean("AFTERCALLSTATUS", false)) {
            // A broadcast without a "state" extra is treated as idle.
            String state = intent.getStringExtra("state");
            if (state == null)
                state = TelephonyManager.EXTRA_STATE_IDLE;
            try {
                // Overwritten by every broadcast, null included, and mirrored into the "number"
                // preference.
                this.outgoingSavedNumber = intent.getStringExtra("incoming_number");
                AppPreferences.getInstance(context);
                SharedPreferences.Editor editor = AppPreferences.preferences.edit();
                editor.putString("number", this.outgoingSavedNumber);
                editor.apply();

                // Off-hook after a ringing broadcast means an answered incoming call. Off-hook
                // without one means an outgoing call. isRinging survives between broadcasts
                // because it is static.
                if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
                    callStartTime = new Date();
                    if (!isRinging) {
                        isOutgoingCall = true;
                    } else {
                        isIncomingCall = true;
                    }
                }

                // A call starts when the state changes to ringing, or to off-hook straight from
                // idle. For example, idle to ringing shows the overlay, and a later ringing to
                // off-hook does not show it again. Idle to off-hook also shows it.
                if (!state.equals(prevCallState) && (state.equals(TelephonyManager.EXTRA_STATE_RINGING) || (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK) && prevCallState.equals(TelephonyManager.EXTRA_STATE_IDLE)))) {
                    if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
                        isRinging = true;
                    }
                    callStartTime = new Date();



                    // Ads are initialized at most once per process, and only when the ad consent allows
                    // it.
                    if (!AppState.isAdInitialized && SessionManager.canLoadAds(savedContext)) {
                        MobileAds.initialize(savedContext, new AdInitListener(savedContext));
                    }
                    // isReady is true while the windows are attached, so a second start cannot add
                    // them twice.
                    if (!TextSMSApplication.isReady) {
                       isResponseBeforeCallCut = false;
                        showWindow(intent, context, this.outgoingSavedNumber);
                    }


                }
                // Repeated idle broadcasts are ignored, so a call that never started is not
                // reported.
                if (state.equals(prevCallState) && state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                    // Still idle: nothing to do
                } else if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                    // Ringing that never went off-hook is a missed call. For example, idle to
                    // ringing to idle leaves isRinging true and isIncomingCall false.
                    if (!isIncomingCall && isRinging) {
                        isMissCall = true;
                        isIncomingCall = false;
                        isOutgoingCall = false;
                    }

                    // Incoming takes priority over missed. Any other combination falls back to
                    // "Outgoing", for example idle to off-hook to idle.
                    type = isIncomingCall ? "Incoming" : (isMissCall ? "Missed Call" : "Outgoing");
                    closeWindow(true);
                }
                // The previous state is updated on success and, in the catch block, on failure
                // too, so the next broadcast compares against this one.
                prevCallState = state;
            } catch (Exception e) {
                e.printStackTrace();
                prevCallState = state;
            }
        }

    }


    /**
     * Each call inflates a fresh overlay and trash view into the static fields. initViews must run
     * before the contact name is set and before clickViews, because both use the fields it binds.
     * The timer handler is created on the calling thread's looper, and the DelayedWindowTask is
     * posted at once.
     */
    public void showWindow(Intent intent, Context context, String incomingNumber) {
        if (windowManager == null) {
            windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        }
        infoLayout = (ViewGroup) View.inflate(context, R.layout.activity_incoming_call, null);
        trash_area = LayoutInflater.from(context).inflate(R.layout.trash_layout, null);
        getLayoutParams();
        initViews(infoLayout);
        // The caller's name when the number is a contact, else the number.
        Contact contact = incomingNumber == null ? null : ContactUtils.findContactByPhone(context, incomingNumber);
        mTvContactName.setText(contact != null ? contact.getDisplayName() : incomingNumber);
        clickViews(context);
        startTime = SystemClock.uptimeMillis();
        if (customHandler != null) {
            customHandler = null;
        }
        customHandler = new Handler();
        if (runnable != null) {
            runnable = null;
        }
        runnable = new DelayedWindowTask(22, this, context);
        customHandler.postDelayed(runnable, 0);
        // Without overlay permission, no window is added and isReady stays false. The inflated
        // views and the timer still exist.
        if (Settings.canDrawOverlays(context)) {
            trashViewLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, getWindowsTypeParameter(), WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            // The trash strip spans the width at the bottom and starts hidden.
            trashViewLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
            if (!TextSMSApplication.isReady) {
                windowManager.addView(trash_area, trashViewLayoutParams);
                windowManager.addView(infoLayout, params);
                TextSMSApplication.isReady = true;
            }
            trash_area.setVisibility(View.GONE);

        }
    }


    /**
     * Starts the splash screen in a new task, because the context may not belong to an activity.
     */
    private static void openSplashScreenAction(Context savedContext, View view) {
        Intent i = new Intent(savedContext, SplashActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        savedContext.startActivity(i);
    }

    /**
     * Acts only when the screen is off. It takes a full wake lock that turns the screen on
     * (ACQUIRE_CAUSES_WAKEUP) and keeps it on briefly after release (ON_AFTER_RELEASE), plus a
     * partial lock for the CPU. Both locks release themselves after 10000 ms.
     */
    private void wakeUpScreen() {
        if (savedContext == null) {
            return;
        }
        PowerManager pm = ((PowerManager) savedContext.getSystemService(Context.POWER_SERVICE));
        boolean isScreenOn = pm.isScreenOn();
        if (!isScreenOn) {
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "MyLock");
            wl.acquire(10000);
            PowerManager.WakeLock wl_cpu = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "LockCpu");
            wl_cpu.acquire(10000);
        }
    }

    // Entry points called by the click listener classes
    public static void toggleMicrophone(PhoneStateReceiver receiver, Context context, View view) {
        receiver.toggleMicrophoneAction(context, view);
    }

    /**
     * Reads the current mute state from AudioManager and flips it. The mute icons of both layouts
     * are updated together, a yellow ring background when muted and no background when unmuted, so
     * switching layouts shows the same state.
     */
    private void toggleMicrophoneAction(Context context, View view) {
        AudioManager am = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        if (am.isMicrophoneMute()) {
            turnVolumeOn(context);
            mImgMute.setBackground(null);
            mImgMuteForVertical.setBackground(null);
        } else {
            turnVolumeOff(context);
            mImgMute.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.round_back_yellow_ring_transition, null));
            mImgMuteForVertical.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.round_back_yellow_ring_transition, null));
        }
    }

    public static void toggleMicrophoneFromHorizontal(PhoneStateReceiver receiver, Context context, View view) {
        receiver.toggleMicrophoneFromHorizontalAction(context, view);
    }

    /**
     * Behaves the same way as toggleMicrophoneAction: it decides from isMicrophoneMute and updates
     * both mute icons.
     */
    private void toggleMicrophoneFromHorizontalAction(Context context, View view) {
        AudioManager am = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        boolean microphoneMute = am.isMicrophoneMute();
        int mode = am.getMode();
        boolean isMicrophoneMute = am.isMicrophoneMute();
        if (isMicrophoneMute) {
            turnVolumeOn(context);
            mImgMute.setBackground(null);
            mImgMuteForVertical.setBackground(null);
        } else {
            turnVolumeOff(context);
            mImgMute.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.round_back_yellow_ring_transition, null));
            mImgMuteForVertical.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.round_back_yellow_ring_transition, null));
        }
    }

    /**
     * Wrappers that route a listener's call to the private action of the given receiver.
     */
    public static void openCallerInfoPosTwo(PhoneStateReceiver receiver, Context context, View view) {
        receiver.openCallerInfoPosTwoAction(context, view);
    }

    public static void openCallerInfoPosOne(PhoneStateReceiver receiver, Context context, View view) {
        receiver.openCallerInfoPosOneAction(context, view);
    }

    public static void openCallerInfoPosZero(PhoneStateReceiver receiver, Context context, View view) {
        receiver.openCallerInfoPosZeroAction(context, view);
    }

    public static void openCallerInfoFromVerticalPosZero(PhoneStateReceiver receiver, Context context, View view) {
        receiver.openCallerInfoFromVerticalPosZeroAction(context, view);
    }

    public static void openCallerInfoFromVerticalPosOne(PhoneStateReceiver receiver, Context context, View view) {
        receiver.openCallerInfoFromVerticalPosOneAction(context, view);
    }

    public static void openCallerInfoFromVerticalPosTwo(PhoneStateReceiver receiver, Context context, View view) {
        receiver.openCallerInfoFromVerticalPosTwoAction(context, view);
    }

    public static void toggleLayoutFromArrow(PhoneStateReceiver receiver, Context context, View view) {
        receiver.toggleLayoutFromArrowAction(context, view);
    }

    public static void toggleLayoutFromUserProfile(PhoneStateReceiver receiver, Context context, View view) {
        receiver.toggleLayoutFromUserProfileAction(context, view);
    }

    /**
     * Flips between the horizontal and vertical layouts and saves the choice, so the next
     * overlay's initViews opens in the same layout.
     */
    private void toggleLayoutFromArrowAction(Context context, View view) {
        if (mLlHorizontal.getVisibility() == View.VISIBLE) {
            mLlHorizontal.setVisibility(View.GONE);
            mImgCloseHorizontal.setVisibility(View.GONE);
            mLlVertical.setVisibility(View.VISIBLE);
            layoutVerticalSubView.setVisibility(View.VISIBLE);
            marginLayout.setVisibility(View.VISIBLE);
            AppPreferences.getInstance(context).setHorizontalPopup(false);
        } else {
            mLlHorizontal.setVisibility(View.VISIBLE);
            mImgCloseVertical.setVisibility(View.GONE);
            mLlVertical.setVisibility(View.GONE);
            layoutVerticalSubView.setVisibility(View.GONE);
            marginLayout.setVisibility(View.GONE);
            AppPreferences.getInstance(context).setHorizontalPopup(true);
        }
    }

    /**
     * Performs the same flip and save as toggleLayoutFromArrowAction.
     */
    private void toggleLayoutFromUserProfileAction(Context context, View view) {
        if (mLlHorizontal.getVisibility() == View.VISIBLE) {
            mLlHorizontal.setVisibility(View.GONE);
            mImgCloseHorizontal.setVisibility(View.GONE);
            mLlVertical.setVisibility(View.VISIBLE);
            layoutVerticalSubView.setVisibility(View.VISIBLE);
            marginLayout.setVisibility(View.VISIBLE);
            AppPreferences.getInstance(context).setHorizontalPopup(false);
        } else {
            mLlHorizontal.setVisibility(View.VISIBLE);
            mImgCloseVertical.setVisibility(View.GONE);
            mLlVertical.setVisibility(View.GONE);
            layoutVerticalSubView.setVisibility(View.GONE);
            marginLayout.setVisibility(View.GONE);
            AppPreferences.getInstance(context).setHorizontalPopup(true);

        }
    }

    /**
     * Performs the same flip and save, reached through toggleLayoutFromDetails.
     */
    private void toggleLayoutFromDetailsAction(Context context, View view) {
        if (mLlHorizontal.getVisibility() == View.VISIBLE) {
            mLlHorizontal.setVisibility(View.GONE);
            mImgCloseHorizontal.setVisibility(View.GONE);
            mLlVertical.setVisibility(View.VISIBLE);
            layoutVerticalSubView.setVisibility(View.VISIBLE);
            marginLayout.setVisibility(View.VISIBLE);
            AppPreferences.getInstance(context).setHorizontalPopup(false);

        } else {
            mLlHorizontal.setVisibility(View.VISIBLE);
            mImgCloseVertical.setVisibility(View.GONE);
            mLlVertical.setVisibility(View.GONE);
            layoutVerticalSubView.setVisibility(View.GONE);
            marginLayout.setVisibility(View.GONE);
            AppPreferences.getInstance(context).setHorizontalPopup(true);

        }
    }

    /**
     * Performs the same flip and save, reached through toggleLayoutFromVerticalArrow.
     */
    private void toggleLayoutFromVerticalArrowAction(Context context, View view) {
        if (mLlHorizontal.getVisibility() == View.VISIBLE) {
            mLlHorizontal.setVisibility(View.GONE);
            mImgCloseHorizontal.setVisibility(View.GONE);
            mLlVertical.setVisibility(View.VISIBLE);
            layoutVerticalSubView.setVisibility(View.VISIBLE);
            marginLayout.setVisibility(View.VISIBLE);
            AppPreferences.getInstance(context).setHorizontalPopup(false);

        } else {
            mLlHorizontal.setVisibility(View.VISIBLE);
            mImgCloseVertical.setVisibility(View.GONE);
            mLlVertical.setVisibility(View.GONE);
            layoutVerticalSubView.setVisibility(View.GONE);
            marginLayout.setVisibility(View.GONE);
            AppPreferences.getInstance(context).setHorizontalPopup(true);

        }
    }

    /**
     * Performs the same flip and save, reached through toggleLayoutFromVerticalUserProfile.
     */
    private void toggleLayoutFromVerticalUserProfileAction(Context context, View view) {
        if (mLlHorizontal.getVisibility() == View.VISIBLE) {
            mLlHorizontal.setVisibility(View.GONE);
            mImgCloseHorizontal.setVisibility(View.GONE);
            mLlVertical.setVisibility(View.VISIBLE);
            layoutVerticalSubView.setVisibility(View.VISIBLE);
            marginLayout.setVisibility(View.VISIBLE);
            AppPreferences.getInstance(context).setHorizontalPopup(false);

        } else {
            mLlHorizontal.setVisibility(View.VISIBLE);
            mImgCloseVertical.setVisibility(View.GONE);
            mLlVertical.setVisibility(View.GONE);
            layoutVerticalSubView.setVisibility(View.GONE);
            marginLayout.setVisibility(View.GONE);
            AppPreferences.getInstance(context).setHorizontalPopup(true);

        }
    }

    /**
     * Switches the overlay to the vertical layout without saving that choice. It finishes any
     * running CallerInfoActivity so a fresh one receives these extras, then opens one marked
     * "Ongoing" with "pos" 2. Start and end are both the current time.
     */
    private void openCallerInfoPosTwoAction(Context context, View view) {
        try {
            mLlHorizontal.setVisibility(View.GONE);
            mImgCloseHorizontal.setVisibility(View.GONE);
            mLlVertical.setVisibility(View.VISIBLE);
            layoutVerticalSubView.setVisibility(View.VISIBLE);
            marginLayout.setVisibility(View.VISIBLE);
            if (CallerInfoActivity.instance != null) {
                CallerInfoActivity.instance.finish();
            }
            Intent intent = new Intent(context, CallerInfoActivity.class);
            intent.putExtra("mobile_number", outgoingSavedNumber);
            intent.putExtra("StartTime", new Date().getTime());
            intent.putExtra("EndTime", new Date().getTime());
            intent.putExtra("CallType", "Ongoing");
            intent.putExtra("pos", 2);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like openCallerInfoPosTwoAction, but sends "pos" 1.
     */
    private void openCallerInfoPosOneAction(Context context, View view) {
        try {
            mLlHorizontal.setVisibility(View.GONE);
            mImgCloseHorizontal.setVisibility(View.GONE);
            mLlVertical.setVisibility(View.VISIBLE);
            layoutVerticalSubView.setVisibility(View.VISIBLE);
            marginLayout.setVisibility(View.VISIBLE);
            if (CallerInfoActivity.instance != null) {
                CallerInfoActivity.instance.finish();
            }
            Intent intent = new Intent(context, CallerInfoActivity.class);
            intent.putExtra("mobile_number", outgoingSavedNumber);
            intent.putExtra("StartTime", new Date().getTime());
            intent.putExtra("EndTime", new Date().getTime());
            intent.putExtra("CallType", "Ongoing");
            intent.putExtra("pos", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like openCallerInfoPosTwoAction, but sends "pos" 0.
     */
    private void openCallerInfoPosZeroAction(Context context, View view) {
        try {
            mLlHorizontal.setVisibility(View.GONE);
            mImgCloseHorizontal.setVisibility(View.GONE);
            mLlVertical.setVisibility(View.VISIBLE);
            layoutVerticalSubView.setVisibility(View.VISIBLE);
            marginLayout.setVisibility(View.VISIBLE);
            if (CallerInfoActivity.instance != null) {
                CallerInfoActivity.instance.finish();
            }
            Intent intent = new Intent(context, CallerInfoActivity.class);
            intent.putExtra("mobile_number", outgoingSavedNumber);
            intent.putExtra("StartTime", new Date().getTime());
            intent.putExtra("EndTime", new Date().getTime());
            intent.putExtra("CallType", "Ongoing");
            intent.putExtra("pos", 0);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The vertical-layout counterpart, with "pos" 0. It also switches to the vertical layout
     * without saving the choice.
     */
    private void openCallerInfoFromVerticalPosZeroAction(Context context, View view) {
        try {
            mLlHorizontal.setVisibility(View.GONE);
            mImgCloseHorizontal.setVisibility(View.GONE);
            mLlVertical.setVisibility(View.VISIBLE);
            layoutVerticalSubView.setVisibility(View.VISIBLE);
            marginLayout.setVisibility(View.VISIBLE);
            if (CallerInfoActivity.instance != null) {
                CallerInfoActivity.instance.finish();
            }
            Intent intent = new Intent(context, CallerInfoActivity.class);
            intent.putExtra("mobile_number", outgoingSavedNumber);
            intent.putExtra("StartTime", new Date().getTime());
            intent.putExtra("EndTime", new Date().getTime());
            intent.putExtra("CallType", "Ongoing");
            intent.putExtra("pos", 0);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The vertical-layout counterpart, with "pos" 1.
     */
    private void openCallerInfoFromVerticalPosOneAction(Context context, View view) {
        try {
            mLlHorizontal.setVisibility(View.GONE);
            mImgCloseHorizontal.setVisibility(View.GONE);
            mLlVertical.setVisibility(View.VISIBLE);
            layoutVerticalSubView.setVisibility(View.VISIBLE);
            marginLayout.setVisibility(View.VISIBLE);
            if (CallerInfoActivity.instance != null) {
                CallerInfoActivity.instance.finish();
            }
            Intent intent = new Intent(context, CallerInfoActivity.class);
            intent.putExtra("mobile_number", outgoingSavedNumber);
            intent.putExtra("StartTime", new Date().getTime());
            intent.putExtra("EndTime", new Date().getTime());
            intent.putExtra("CallType", "Ongoing");
            intent.putExtra("pos", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The vertical-layout counterpart, with "pos" 2.
     */
    private void openCallerInfoFromVerticalPosTwoAction(Context context, View view) {
        try {
            mLlHorizontal.setVisibility(View.GONE);
            mImgCloseHorizontal.setVisibility(View.GONE);
            mLlVertical.setVisibility(View.VISIBLE);
            layoutVerticalSubView.setVisibility(View.VISIBLE);
            marginLayout.setVisibility(View.VISIBLE);
            if (CallerInfoActivity.instance != null) {
                CallerInfoActivity.instance.finish();
            }
            Intent intent = new Intent(context, CallerInfoActivity.class);
            intent.putExtra("mobile_number", outgoingSavedNumber);
            intent.putExtra("StartTime", new Date().getTime());
            intent.putExtra("EndTime", new Date().getTime());
            intent.putExtra("CallType", "Ongoing");
            intent.putExtra("pos", 2);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static entry points for the listener classes. The splash variants need only a context, not a
     * receiver.
     */
    public static void openSplashScreen(Context savedContext, View view) {
        openSplashScreenAction(savedContext, view);
    }

    public static void openSplashScreenFromVertical(Context savedContext, View view) {
        openSplashScreenFromVerticalAction(savedContext, view);
    }

    /**
     * Further wrappers that route to the private layout-flip actions.
     */
    public static void toggleLayoutFromDetails(PhoneStateReceiver receiver, Context context, View view) {
        receiver.toggleLayoutFromDetailsAction(context, view);
    }

    public static void toggleLayoutFromVerticalArrow(PhoneStateReceiver receiver, Context context, View view) {
        receiver.toggleLayoutFromVerticalArrowAction(context, view);
    }

    public static void toggleLayoutFromVerticalUserProfile(PhoneStateReceiver receiver, Context context, View view) {
        receiver.toggleLayoutFromVerticalUserProfileAction(context, view);
    }

    /**
     * Starts the splash screen the same way as openSplashScreenAction, with FLAG_ACTIVITY_NEW_TASK
     * for a non-activity context.
     */
    private static void openSplashScreenFromVerticalAction(Context savedContext, View view) {
        Intent i = new Intent(savedContext, SplashActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        savedContext.startActivity(i);
    }
}
