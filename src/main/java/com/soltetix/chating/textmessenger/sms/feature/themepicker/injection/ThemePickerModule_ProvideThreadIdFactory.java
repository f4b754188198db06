/*
 * A Factory that hands out the module's id each time get is called. The module is fixed at
 * construction, and create builds the same thing as the constructor.
 */
package com.soltetix.chating.textmessenger.sms.feature.themepicker.injection;

import dagger.internal.Factory;

public final class ThemePickerModule_ProvideThreadIdFactory implements Factory<Long> {
    private final ThemePickerModule module;

    public ThemePickerModule_ProvideThreadIdFactory(ThemePickerModule themePickerModule) {
        this.module = themePickerModule;
    }

    public static ThemePickerModule_ProvideThreadIdFactory create(ThemePickerModule themePickerModule) {
        return new ThemePickerModule_ProvideThreadIdFactory(themePickerModule);
    }

    /**
     * Nothing is cached, so each call asks the module again.
     */
    @Override
    public Long get() {
        return module.provideThreadId();
    }
}
