/*
 * Creates ScheduledViewModel instances for injection, one per get(), pulling a value from each of
 * its five providers on that call. Nothing is cached here; keeping one view model across
 * configuration changes comes from ViewModelProviders in ScheduledActivity. The constructor and
 * the static create take the same providers.
 */
package com.soltetix.chating.textmessenger.sms.feature.scheduled;

import android.content.Context;

import app.data.BillingManager;
import app.navigation.Navigator;
import com.soltetix.chating.textmessenger.sms.repository.ScheduledMessageRepository;
import dagger.internal.Factory;
import interactor.ScheduledMessageAlarms;
import javax.inject.Provider;

/** Builds a new ScheduledViewModel on every get(), from providers in the order of its constructor. */
public final class ScheduledViewModel_Factory implements Factory<ScheduledViewModel> {
  /**
   * One provider per constructor parameter; a provider that builds on each call gives each view
   * model its own instance.
   */
  private final Provider<BillingManager> billingManagerProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<ScheduledMessageRepository> scheduledMessageRepoProvider;
  private final Provider<ScheduledMessageAlarms> scheduledMessageAlarmsProvider;

  public ScheduledViewModel_Factory(Provider<BillingManager> billingManagerProvider,
      Provider<Context> contextProvider, Provider<Navigator> navigatorProvider,
      Provider<ScheduledMessageRepository> scheduledMessageRepoProvider,
      Provider<ScheduledMessageAlarms> scheduledMessageAlarmsProvider) {
    this.billingManagerProvider = billingManagerProvider;
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.scheduledMessageRepoProvider = scheduledMessageRepoProvider;
    this.scheduledMessageAlarmsProvider = scheduledMessageAlarmsProvider;
  }

  @Override
  public ScheduledViewModel get() {
    // Building the view model also asks the repository for the scheduled messages of its first
    // state, so each get() runs that query.
    return new ScheduledViewModel(billingManagerProvider.get(), contextProvider.get(), navigatorProvider.get(),
        scheduledMessageRepoProvider.get(), scheduledMessageAlarmsProvider.get());
  }

  public static ScheduledViewModel_Factory create(Provider<BillingManager> billingManagerProvider,
      Provider<Context> contextProvider, Provider<Navigator> navigatorProvider,
      Provider<ScheduledMessageRepository> scheduledMessageRepoProvider,
      Provider<ScheduledMessageAlarms> scheduledMessageAlarmsProvider) {
    return new ScheduledViewModel_Factory(billingManagerProvider, contextProvider, navigatorProvider,
        scheduledMessageRepoProvider, scheduledMessageAlarmsProvider);
  }
}
