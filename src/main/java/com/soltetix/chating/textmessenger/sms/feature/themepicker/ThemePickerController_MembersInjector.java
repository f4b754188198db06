package com.soltetix.chating.textmessenger.sms.feature.themepicker;

import common.Colors;

/**
 * Sets the injected fields of a ThemePickerController;
 * ConversationInfoThemePickerSubcomponent calls these with the values the application graph builds.
 */
public final class ThemePickerController_MembersInjector {
    public static void injectPresenter(ThemePickerController instance, ThemePickerPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectColors(ThemePickerController instance, Colors colors) {
        instance.colors = colors;
    }

    public static void injectThemeAdapter(ThemePickerController instance, ThemeAdapter themeAdapter) {
        instance.themeAdapter = themeAdapter;
    }

    public static void injectThemePagerAdapter(ThemePickerController instance, ThemePagerAdapter themePagerAdapter) {
        instance.themePagerAdapter = themePagerAdapter;
    }
}
