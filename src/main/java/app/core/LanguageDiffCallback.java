package app.core;

import androidx.recyclerview.widget.r_2;

import java.util.List;

import app.runtime.RuntimeChecks;

public final class LanguageDiffCallback extends r_2 {
    public List newItems;
    public List oldItems;

    /**
     * a and b both compare names only, so a change of checked is not seen. The first index
     * addresses oldItems and the second addresses newItems.
     */
    @Override
    public final boolean a(int i, int i2) {
        return RuntimeChecks.areEqual(((LanguageItem) this.newItems.get(i2)).name, ((LanguageItem) this.oldItems.get(i)).name);
    }

    @Override
    public final boolean b(int i, int i2) {
        return RuntimeChecks.areEqual(((LanguageItem) this.newItems.get(i2)).name, ((LanguageItem) this.oldItems.get(i)).name);
    }

    /**
     * d sizes newItems and e sizes oldItems. Neither list may be null.
     */
    @Override
    public final int d() {
        return this.newItems.size();
    }

    @Override
    public final int e() {
        return this.oldItems.size();
    }
}
