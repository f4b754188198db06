package com.applovin.mediation.nativeAds;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetix.chating.textmessenger.sms.AfterCallPopup.callerInfo.CallerInfoActivity;
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivity;

import app.fragments.MessageTemplateFragment;
import app.reminder.dialog.ColorViewHolder;

/**
 * Click listener of the after-call screen (R8 merged its lambdas under this name). Kind 7: a
 * colour of the reminder dialog is picked. Kind 8: the templates tab's send row opens Compose to
 * the caller with the typed text, or with the picked template when nothing is typed.
 */
public final class a_2 implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public a_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 7) {
            ColorViewHolder holder = (ColorViewHolder) owner;
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                holder.adapter.dialog.selectedColorIndex = position;
                holder.adapter.notifyDataSetChanged();
            }
        } else {
            MessageTemplateFragment fragment = (MessageTemplateFragment) owner;
            String text = fragment.messageInput.getText().toString();
            if (text.trim().isEmpty()) {
                text = fragment.selectedTitle;
            }
            CallerInfoActivity activity = (CallerInfoActivity) fragment.requireActivity();
            fragment.startActivity(new Intent(activity, ComposeActivity.class)
                    .putExtra("address", activity.getMobileNumber())
                    .putExtra("sms_body", text));
        }
    }
}
