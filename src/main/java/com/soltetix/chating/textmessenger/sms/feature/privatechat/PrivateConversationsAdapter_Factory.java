/*
 * Builds PrivateConversationsAdapter for Dagger from providers of colors, an Android Context, a
 * date formatter, a navigator and phone number utilities. get calls provideInstance, which asks
 * each provider for a value and passes the five results to the adapter constructor. No adapter is
 * cached, so each get returns a new one. The dependencies are shared only as far as their
 * providers share them. create builds the factory from providers, and
 * newPrivateConversationsAdapter builds an adapter from values already resolved.
 */
package com.soltetix.chating.textmessenger.sms.feature.privatechat;

import app.navigation.Navigator;

import android.content.Context;

import util.PhoneNumberUtils;

import common.Colors;
import common.DateFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivateConversationsAdapter_Factory implements Factory<PrivateConversationsAdapter> {
  private final Provider<Colors> colorsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PhoneNumberUtils> phoneNumberUtilsProvider;

  public PrivateConversationsAdapter_Factory(Provider<Colors> colorsProvider,
      Provider<Context> contextProvider, Provider<DateFormatter> dateFormatterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PhoneNumberUtils> phoneNumberUtilsProvider) {
    this.colorsProvider = colorsProvider;
    this.contextProvider = contextProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.navigatorProvider = navigatorProvider;
    this.phoneNumberUtilsProvider = phoneNumberUtilsProvider;
  }

  @Override
  public PrivateConversationsAdapter get() {
    return provideInstance(colorsProvider, contextProvider, dateFormatterProvider, navigatorProvider, phoneNumberUtilsProvider);
  }

  public static PrivateConversationsAdapter_Factory create(Provider<Colors> colorsProvider,
      Provider<Context> contextProvider, Provider<DateFormatter> dateFormatterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PhoneNumberUtils> phoneNumberUtilsProvider) {
    return new PrivateConversationsAdapter_Factory(colorsProvider, contextProvider, dateFormatterProvider, navigatorProvider, phoneNumberUtilsProvider);
  }

  public static PrivateConversationsAdapter provideInstance(Provider<Colors> colorsProvider,
      Provider<Context> contextProvider, Provider<DateFormatter> dateFormatterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PhoneNumberUtils> phoneNumberUtilsProvider) {
    // Values are fetched left to right in constructor-parameter order: colors, context, formatter,
    // navigator, phone number utils.
    return new PrivateConversationsAdapter(colorsProvider.get(), contextProvider.get(), dateFormatterProvider.get(), navigatorProvider.get(), phoneNumberUtilsProvider.get());
  }

  public static PrivateConversationsAdapter newPrivateConversationsAdapter(Colors colors,
      Context context, DateFormatter dateFormatter, Navigator navigator,
      PhoneNumberUtils phoneNumberUtils) {
    // Bypasses providers, for callers that already hold all five dependencies.
    return new PrivateConversationsAdapter(colors, context, dateFormatter, navigator, phoneNumberUtils);
  }
}
