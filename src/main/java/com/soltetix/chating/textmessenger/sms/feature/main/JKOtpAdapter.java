/*
 * Shows a list of conversations in a RecyclerView, each row with an avatar, title, date, snippet
 * and pinned and unread markers. A tap opens ComposeActivity for that thread, unless selection
 * mode is on, in which case the tap toggles the row's selection. A long press turns selection mode
 * on and toggles the row. Selection mode ends when the set of selected positions empties or
 * clearSelection runs. Binding, clicks and clearing all share the selected-position set, and each
 * row shows whether it is selected through its activated state.
 */
package com.soltetix.chating.textmessenger.sms.feature.main;

import common.Colors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetix.chating.textmessenger.sms.R;
import com.soltetix.chating.textmessenger.sms.common.widget.GroupAvatarView;
import com.soltetix.chating.textmessenger.sms.common.widget.TextSMSTextView;
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivity;
import com.soltetix.chating.textmessenger.sms.feature.customization.background.AdapterClickListener;
import com.soltetix.chating.textmessenger.sms.feature.main.ownchanges.ConversationUtils;
import com.soltetix.chating.textmessenger.sms.model.Conversation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class JKOtpAdapter extends RecyclerView.Adapter<JKOtpAdapter.MyOtpHolder> {

    ArrayList<Conversation> conversationList;
    Colors JKColors;
    util.PhoneNumberUtils phoneNumberUtils;
    MainActivity act;

    /**
     * Holds adapter positions, not conversation ids, so a selection refers to whatever
     * conversation sits at that index.
     */
    private final Set<Integer> selectedItems = new HashSet();

    /**
     * Stays true only while at least one position is selected, because toggleSelection resets it
     * as soon as the set becomes empty.
     */
    private boolean multiSelect = false;

    public JKOtpAdapter(Colors JKColors, ArrayList<Conversation> conversationList, util.PhoneNumberUtils phoneNumberUtils, MainActivity act) {
        this.JKColors = JKColors;
        this.conversationList = conversationList;
        this.phoneNumberUtils = phoneNumberUtils;
        this.act = act;
    }

    @Override
    public int getItemCount() {
        return conversationList.size();
    }

    @NonNull
    @Override
    public MyOtpHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(act).inflate(R.layout.jk_otp_design, parent, false);

        return new MyOtpHolder(view);
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    // Static access to the item click handler.
    public static void performItemClick(JKOtpAdapter adapter, int position, Conversation conversation, View view) {
        adapter.handleItemClick(position, conversation, view);
    }

    /**
     * In selection mode a tap only toggles the row; otherwise it opens compose with the
     * conversation id as "threadId" and an empty "query".
     */
    private void handleItemClick(int position, Conversation conversation, View view) {

        if (multiSelect) {
            toggleSelection(position);
        } else {
            Intent intent = new Intent(this.act, ComposeActivity.class);
            intent.putExtra("threadId", conversation.getId());
            intent.putExtra("query", "");
            this.act.startActivity(intent);
        }

    }


    @Override
    public void onBindViewHolder(@NonNull MyOtpHolder holder, int position) {
        Conversation conversation = conversationList.get(position);
        if (conversation != null) {
            holder.itemView.setVisibility(View.GONE);

            try {
                holder.itemView.setVisibility(View.VISIBLE);

                holder.avtarview.setRecipients(conversation.getRecipients());
                holder.tvTitle.setCollapseEnabled(conversation.getRecipients().size() > 1);
                holder.tvTitle.setText(conversation.getTitle());
                // A date of zero or less hides the date view instead of formatting a timestamp
                // from it.
                if (conversation.getDate() > 0) {
                    holder.tvDate.setVisibility(View.VISIBLE);
                    holder.tvDate.setText(ConversationUtils.getConversationTimestamp(conversation.getDate()));
                } else
                    holder.tvDate.setVisibility(View.GONE);

                holder.tvDesc.setText(getSnippetText(act, conversation));
                holder.ivPinned.setVisibility(conversation.getPinned() ? View.VISIBLE : View.GONE);
                holder.ivUnread.setVisibility(conversation.getUnread() ? View.VISIBLE : View.GONE);
                // Recomputed on every bind because row views are recycled and would otherwise keep
                // another row's selected look.
                holder.itemView.setActivated(selectedItems.contains(position));
                holder.itemView.setOnClickListener(new AdapterClickListener(this, position, conversation, 2));
                // Selection mode is switched on before toggling so that later taps toggle instead
                // of opening the thread; returning true consumes the long press so the click
                // listener does not also fire.
                holder.itemView.setOnLongClickListener(view -> {
                    multiSelect = true;
                    toggleSelection(position);
                    return true;
                });

            } catch (Exception e) {
                holder.itemView.setVisibility(View.GONE);

            }
        }
    }

    @SuppressLint("StringFormatInvalid")
    public static String getSnippetText(Context activity, Conversation conversation) {
        if (conversation.getDraft() != null && !conversation.getDraft().isEmpty()) {
            return activity.getString(R.string.main_draft, conversation.getDraft());
        } else if (conversation.getMe()) {
            return activity.getResources().getString(R.string.main_sender_you, conversation.getSnippet());
        } else {
            return conversation.getSnippet();
        }
    }

    /**
     * Toggles the position and rebinds only that row so its activated state updates; for example,
     * with {3} selected, toggling 3 leaves {} and ends selection mode.
     */
    public void toggleSelection(int position) {
        if (selectedItems.contains(position)) {
            selectedItems.remove(position);
        } else {
            selectedItems.add(position);
        }
        if (selectedItems.isEmpty()) {
            multiSelect = false;
        }
        notifyItemChanged(position);
    }

    /**
     * A full refresh is needed because any number of rows may have lost their activated state.
     */
    public void clearSelection() {
        selectedItems.clear();
        multiSelect = false;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's child views once, so binding does not search the layout each time.
     */
    public class MyOtpHolder extends RecyclerView.ViewHolder {
        GroupAvatarView avtarview;
        TextSMSTextView tvTitle, tvDesc, tvDate;
        ImageView ivUnread, ivPinned;

        public MyOtpHolder(@NonNull View itemView) {
            super(itemView);
            avtarview = (GroupAvatarView) itemView.findViewById(R.id.avtarview);
            tvTitle = (TextSMSTextView) itemView.findViewById(R.id.tvTitle);
            tvDesc = (TextSMSTextView) itemView.findViewById(R.id.tvDesc);
            tvDate = (TextSMSTextView) itemView.findViewById(R.id.tvDate);
            ivUnread = (ImageView) itemView.findViewById(R.id.ivUnread);
            ivPinned = (ImageView) itemView.findViewById(R.id.ivPinned);
        }
    }
}
