/*
 * Click listener that calls a static item-click method on one of three RecyclerView adapters. It
 * passes along the adapter, the row position and the row's item, all stored when the listener is
 * created, plus the clicked view. The kind selects both the target method and the casts applied to
 * the stored adapter and item.
 */
package com.soltetix.chating.textmessenger.sms.feature.customization.background;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetix.chating.textmessenger.sms.feature.main.JKOtpAdapter;
import com.soltetix.chating.textmessenger.sms.model.Conversation;

public final class AdapterClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final Object item;

    /**
     * The adapter and item must match the kind passed here. The casts in onClick only check them
     * when a click happens.
     */
    public AdapterClickListener(RecyclerView.Adapter adapter, int position, Object item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        Object item = this.item;
        RecyclerView.Adapter adapter = this.adapter;
        // Kind 0 treats the adapter as a FontAdapter with a String item, and 1 as a MyAdapter with
        // a String item. Any other kind treats them as a JKOtpAdapter and a Conversation. A
        // mismatch throws ClassCastException when the click happens.
        switch (kind) {
            case 0:
                FontAdapter.onFontItemClick((FontAdapter) adapter, position, (String) item, view);
                return;
            case 1:
                MyAdapter.onImageItemClick((MyAdapter) adapter, position, (String) item, view);
                return;
            default:
                JKOtpAdapter.performItemClick((JKOtpAdapter) adapter, position, (Conversation) item, view);
                return;
        }
    }
}
