package app.core;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageDiffCallback extends DiffUtil.Callback {
    public List newItems;
    public List oldItems;

    /**
     * areItemsTheSame and areContentsTheSame both compare names only, so a change of checked is not seen. The first index
     * addresses oldItems and the second addresses newItems.
     */
    @Override
    public final boolean areItemsTheSame(int i, int i2) {
        return Intrinsics.areEqual(((LanguageItem) this.newItems.get(i2)).name, ((LanguageItem) this.oldItems.get(i)).name);
    }

    @Override
    public final boolean areContentsTheSame(int i, int i2) {
        return Intrinsics.areEqual(((LanguageItem) this.newItems.get(i2)).name, ((LanguageItem) this.oldItems.get(i)).name);
    }

    /**
     * getNewListSize sizes newItems and getOldListSize sizes oldItems. Neither list may be null.
     */
    @Override
    public final int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldItems.size();
    }
}
