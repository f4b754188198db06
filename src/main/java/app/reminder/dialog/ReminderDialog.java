/*
 * Shows a form for setting a reminder: a title field, a date-time picker and a row of color
 * swatches, with close, cancel and save buttons. onCreate wires the views, sends all three buttons
 * to ReminderDialogClickListener with action codes 0, 1 and 2, opens a ReminderDatabase and loads
 * the colors. Its public fields are the state shared with the other classes: ColorAdapter reads
 * colors and selectedColorIndex, and the save path reads the title, timeMillis, phoneNumber, name,
 * database and analytics.
 */
package app.reminder.dialog;

import app.util.BundleUtils;

import app.data.ReminderDatabase;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.soltetix.chating.textmessenger.sms.R;
import com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.others.DateTimePicker;
import com.soltetix.chating.textmessenger.sms.AfterCallPopup.Module.others.WrapContentLinearLayoutManager;

import java.util.Calendar;

import app.listeners.DateChangeListener;

public final class ReminderDialog extends Dialog {
    public FirebaseAnalytics analytics;
    public EditText titleInput;
    public ImageView closeButton;
    public TextView cancelButton;
    public TextView saveButton;
    public RecyclerView colorList;
    public long timeMillis;
    public DateTimePicker datePicker;
    public ReminderDatabase database;
    public ColorAdapter colorAdapter;
    public int[] colors;
    /**
     * Defaults to 0, so the first color is preselected; it must stay a valid index into colors
     * because the adapter and the save path both index the array with it.
     */
    public int selectedColorIndex;
    public String phoneNumber;
    public String name;
    /**
     * Not set by the constructor; it must be assigned before the dialog is shown, since onCreate
     * reads resources and analytics through it.
     */
    public Context context;

    public ReminderDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(1);
        setContentView(R.layout.view_reminder_dialog);
        setCancelable(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Context context = this.context;
        this.analytics = FirebaseAnalytics.getInstance(context);
        Bundle pageViewBundle = BundleUtils.bundleOf("PageView", "SetReminderDialog");
        this.analytics.logEvent("Details", pageViewBundle);
        this.closeButton = (ImageView) findViewById(R.id.close_button);
        this.titleInput = (EditText) findViewById(R.id.title_input);
        this.datePicker = (DateTimePicker) findViewById(R.id.date_picker);
        this.colorList = (RecyclerView) findViewById(R.id.color_list);
        this.cancelButton = (TextView) findViewById(R.id.cancel_button);
        this.saveButton = (TextView) findViewById(R.id.save_button);
        this.closeButton.setOnClickListener(new ReminderDialogClickListener(this, 0));
        this.cancelButton.setOnClickListener(new ReminderDialogClickListener(this, 1));
        this.saveButton.setOnClickListener(new ReminderDialogClickListener(this, 2));
        this.database = new ReminderDatabase(getContext(), 21);
        this.timeMillis = Calendar.getInstance().getTimeInMillis();
        this.datePicker.setOnDateChangeListener(new DateChangeListener(this, 5));
        this.datePicker.setDate(Calendar.getInstance().getTimeInMillis());
        TypedArray obtainTypedArray = context.getResources().obtainTypedArray(R.array.reminder_dialog_colors);
        this.colors = new int[obtainTypedArray.length()];
        for (int i = 0; i < obtainTypedArray.length(); i++) {
            // Entries that are not defined fall back to 0.
            this.colors[i] = obtainTypedArray.getColor(i, 0);
        }
        // The TypedArray is released once its values are copied, so only the int array is used
        // afterwards.
        obtainTypedArray.recycle();
        this.colorAdapter = new ColorAdapter(this, getContext());
        this.colorList.setLayoutManager(new WrapContentLinearLayoutManager(0));
        this.colorList.setAdapter(this.colorAdapter);
    }
}
