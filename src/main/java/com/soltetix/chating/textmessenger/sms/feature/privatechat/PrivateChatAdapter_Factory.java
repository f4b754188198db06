/*
 * Creates PrivateChatAdapter instances from five providers, resolving each provider on every
 * get(), so each call builds a new adapter. The constructor, create() and provideInstance all take
 * the providers in the order colors, context, date formatter, navigator, phone-number utilities.
 * That order must match the adapter constructor's parameter order.
 */
package com.soltetix.chating.textmessenger.sms.feature.privatechat;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.navigation.Navigator;

import android.content.Context;

import util.PhoneNumberUtils;

import common.Colors;
import common.DateFormatter;

public final class PrivateChatAdapter_Factory implements Factory {
    private final Provider colorsProvider;
    private final Provider contextProvider;
    private final Provider dateFormatterProvider;
    private final Provider navigatorProvider;
    private final Provider phoneNumberUtilsProvider;

    /**
     * The fields are assigned in positional order; swapping two arguments compiles but throws
     * ClassCastException when provideInstance casts the values.
     */
    public PrivateChatAdapter_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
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
     * Calls each provider's get() in argument order and passes the results directly into the
     * adapter's constructor.
     */
    public static PrivateChatAdapter provideInstance(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new PrivateChatAdapter((Colors) provider.get(), (Context) provider2.get(), (DateFormatter) provider3.get(), (Navigator) provider4.get(), (PhoneNumberUtils) provider5.get());
    }

    public static PrivateChatAdapter_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new PrivateChatAdapter_Factory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Builds an adapter from values that are already resolved, skipping the providers entirely.
     */
    public static PrivateChatAdapter newPrivateChatAdapter(Colors colors, Context context, DateFormatter dateFormatter, Navigator navigator, PhoneNumberUtils phoneNumberUtils) {
        return new PrivateChatAdapter(colors, context, dateFormatter, navigator, phoneNumberUtils);
    }
}
