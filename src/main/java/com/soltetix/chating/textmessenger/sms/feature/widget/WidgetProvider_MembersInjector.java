package com.soltetix.chating.textmessenger.sms.feature.widget;

import common.Colors;
import util.Preferences;

/**
 * Sets the injected fields of a WidgetProvider;
 * ComponentMembersInjector calls these with the values the application graph builds.
 */
public final class WidgetProvider_MembersInjector {
    public static void injectColors(WidgetProvider instance, Colors colors) {
        instance.colors = colors;
    }

    public static void injectPrefs(WidgetProvider instance, Preferences prefs) {
        instance.prefs = prefs;
    }
}
