/*
 * Collects the theme-picker module and then builds the theme-picker subcomponent together with the
 * app component; themePickerModule must be called before build.
 */
package app.injection;

import com.soltetix.chating.textmessenger.sms.feature.themepicker.injection.ThemePickerComponent;
import com.soltetix.chating.textmessenger.sms.feature.themepicker.injection.ThemePickerModule;

import java.util.Objects;

public final class ThemePickerComponentBuilder implements ThemePickerComponent.Builder {
    public final AppComponent appComponent;

    public ThemePickerModule themePickerModule;

    public ThemePickerComponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final ThemePickerComponent build() {
        // build fails fast with IllegalStateException if the module was never set.
        if (themePickerModule == null) {
            throw new IllegalStateException(ThemePickerModule.class.getCanonicalName() + " must be set");
        }

        // The builder itself is passed, so the subcomponent can read the module from it.
        return new ConversationInfoThemePickerSubcomponent(appComponent, this);
    }

    @Override
    public final ThemePickerComponent.Builder themePickerModule(ThemePickerModule themePickerModule) {
        // Null is rejected with NullPointerException; returning this allows chained calls before
        // build.
        this.themePickerModule = Objects.requireNonNull(themePickerModule);
        return this;
    }
}
