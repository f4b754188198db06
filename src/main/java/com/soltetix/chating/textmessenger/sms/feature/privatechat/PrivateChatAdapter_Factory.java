package com.soltetix.chating.textmessenger.sms.feature.privatechat;

import app.navigation.Navigator;

import android.content.Context;

import util.PhoneNumberUtils;

import common.Colors;
import common.DateFormatter;

/**
 * Builds a new PrivateChatAdapter on every get() and asks all five holders for its constructor
 * arguments each time.
 */
public final class PrivateChatAdapter_Factory implements A7.b_2 {
    private final N7.a_2 colorsProvider;
    private final N7.a_2 contextProvider;
    private final N7.a_2 dateFormatterProvider;
    private final N7.a_2 navigatorProvider;
    private final N7.a_2 phoneNumberUtilsProvider;

    public PrivateChatAdapter_Factory(N7.a_2 provider, N7.a_2 provider2, N7.a_2 provider3, N7.a_2 provider4, N7.a_2 provider5) {
        this.colorsProvider = provider;
        this.contextProvider = provider2;
        this.dateFormatterProvider = provider3;
        this.navigatorProvider = provider4;
        this.phoneNumberUtilsProvider = provider5;
    }

    @Override
    public PrivateChatAdapter get() {
        return provideInstance(this.colorsProvider, this.contextProvider, this.dateFormatterProvider, this.navigatorProvider, this.phoneNumberUtilsProvider);
    }

    /**
     * Holders are read in constructor argument order: colors, context, date formatter, navigator,
     * phone utils. A holder of the wrong type fails its cast with ClassCastException.
     */
    public static PrivateChatAdapter provideInstance(N7.a_2 provider, N7.a_2 provider2, N7.a_2 provider3, N7.a_2 provider4, N7.a_2 provider5) {
        return new PrivateChatAdapter((Colors) provider.get(), (Context) provider2.get(), (DateFormatter) provider3.get(), (Navigator) provider4.get(), (PhoneNumberUtils) provider5.get());
    }

    public static PrivateChatAdapter_Factory create(N7.a_2 provider, N7.a_2 provider2, N7.a_2 provider3, N7.a_2 provider4, N7.a_2 provider5) {
        return new PrivateChatAdapter_Factory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Builds an adapter from values the caller already has, without using any holder.
     */
    public static PrivateChatAdapter newPrivateChatAdapter(Colors colors, Context context, DateFormatter dateFormatter, Navigator navigator, PhoneNumberUtils phoneNumberUtils) {
        return new PrivateChatAdapter(colors, context, dateFormatter, navigator, phoneNumberUtils);
    }
}
