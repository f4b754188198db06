/*
 * Caches the four child views of an item_language row so binding does not repeat findViewById.
 * Each lookup is checked non-null, so a layout missing any of these ids fails when the holder is
 * created rather than at bind time.
 */
package app.core;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetix.chating.textmessenger.sms.R;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final CheckBox checkBox;
    public final ConstraintLayout container;
    public final ImageView icon;
    public final TextView title;

    public LanguageViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.title = (TextView) findViewById;
        // The row's image view is looked up under the led id.
        View findViewById2 = view.findViewById(R.id.led);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.icon = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.checkbox);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.checkBox = (CheckBox) findViewById3;
        View findViewById4 = view.findViewById(R.id.container);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.container = (ConstraintLayout) findViewById4;
    }
}
