/*
 * RecyclerView adapter for the language list, with one row per LanguageItem in items showing its
 * name, icon and a radio-style checkbox. Each bound row gets an ItemClickListener of kind 0 that
 * carries its position. A tap updates the host activity's languageList and calls
 * notifyDataSetChanged, and the rebind that follows repaints the checked row. The adapter never
 * fills items itself; callers add the entries.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetix.chating.textmessenger.sms.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageAdapter extends RecyclerView.Adapter {

    public final Context context;

    public final LanguageHost host;

    /**
     * A raw list filled from outside; rows read LanguageItem entries from it by position.
     */
    public final ArrayList items = new ArrayList();

    public LanguageAdapter(Context context2, LanguageHost languageHost) {
        Intrinsics.checkNotNullParameter(context2, "context");
        this.context = context2;
        this.host = languageHost;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Uses the position as the view type, so every row has its own type and holders are never
        // shared between positions.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(languageViewHolder, "holder");
        ArrayList arrayList = this.items;
        languageViewHolder.title.setText(((LanguageItem) arrayList.get(i)).name);
        if (!arrayList.isEmpty()) {
            languageViewHolder.icon.setImageResource(((LanguageItem) arrayList.get(i)).drawable);
        }
        // Both branches set the check state, background and button drawable, so a rebound view
        // never keeps the previous state.
        if (((LanguageItem) arrayList.get(i)).checked) {
            languageViewHolder.checkBox.setChecked(true);
            languageViewHolder.container.setBackgroundResource(R.drawable.corner_selected);
            languageViewHolder.checkBox.setButtonDrawable(this.context.getResources().getDrawable(R.drawable.checked));
        } else {
            languageViewHolder.container.setBackgroundResource(R.drawable.corner);
            languageViewHolder.checkBox.setChecked(false);
            languageViewHolder.checkBox.setButtonDrawable(this.context.getResources().getDrawable(R.drawable.radio_button));
        }
        // A new listener is made on every bind and captures the position at that moment.
        languageViewHolder.itemView.setOnClickListener(new ItemClickListener(i, 0, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated without attaching to the parent, because RecyclerView adds the view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_language, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new LanguageViewHolder(inflate);
    }
}
