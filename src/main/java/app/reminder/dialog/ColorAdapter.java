/*
 * Binds the owning ReminderDialog's colors array to a RecyclerView, one swatch per entry, and
 * marks the swatch at the dialog's selectedColorIndex with a check overlay. It keeps no copy of
 * either value and reads both from the dialog on every count and bind, so a change in the dialog
 * shows only after the adapter is notified.
 */
package app.reminder.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetix.chating.textmessenger.sms.R;

public final class ColorAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ReminderDialog dialog;

    public ColorAdapter(ReminderDialog reminderDialog, Context context) {
        this.dialog = reminderDialog;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // Zero until the dialog's onCreate fills colors, so nothing is bound before then.
        int[] colors = this.dialog.colors;
        if (colors != null) {
            return colors.length;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        ImageView colorImage = colorViewHolder.colorImage;
        ReminderDialog dialog = this.dialog;
        colorImage.setImageTintList(ColorStateList.valueOf(dialog.colors[position]));
        // Both branches set visibility because holders are reused; without the else, a recycled
        // swatch could keep a stale check from an earlier position.
        if (position == dialog.selectedColorIndex) {
            colorViewHolder.checkOverlay.setVisibility(View.VISIBLE);
        } else {
            colorViewHolder.checkOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.view_reminder_color_item, parent, false);
        return new ColorViewHolder(this, view);
    }
}
