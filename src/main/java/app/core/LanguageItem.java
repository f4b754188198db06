/*
 * A selectable language entry with a display name, a language code, an image resource and a
 * mutable checked flag. equals and hashCode cover all four fields, so toggling checked changes
 * both. An item used as a hash key or kept in a hash set must not have its checked flag changed
 * while it is stored there.
 */
package app.core;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageItem implements Serializable {
    public final String name;
    public final String langCode;
    public final int drawable;
    public boolean checked;

    /**
     * Argument order is image resource, name, then code; every item starts unchecked.
     */
    public LanguageItem(int i, String str, String str2) {
        this.name = str;
        this.langCode = str2;
        this.drawable = i;
        this.checked = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageItem)) {
            return false;
        }
        LanguageItem languageItem = (LanguageItem) obj;
        return Intrinsics.areEqual(this.name, languageItem.name) && Intrinsics.areEqual(this.langCode, languageItem.langCode) && this.drawable == languageItem.drawable && this.checked == languageItem.checked;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual multiply-by-31 scheme, name first; a null name or
        // langCode throws here.
        return Boolean.hashCode(this.checked) + (this.drawable + (this.langCode.hashCode() + this.name.hashCode() * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        boolean z2 = this.checked;
        return "LanguageItem(name=" + this.name + ", langCode=" + this.langCode + ", drawable=" + this.drawable + ", isChecked=" + z2 + ")";
    }
}
