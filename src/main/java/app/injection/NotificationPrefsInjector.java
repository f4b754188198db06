/*
 * Wires a NotificationPrefsActivity with its dependencies. The constructor builds, once, a
 * provider chain that turns the holder's activity and module into a thread id and then into the
 * screen's view model factory. inject() later fills the activity's fields from the AppComponent
 * and gives it a view model factory backed by that chain.
 */
package app.injection;

import com.google.common.collect.ImmutableMap;
import dagger.internal.InstanceFactory;
import dagger.android.AndroidInjector;
import com.soltetix.chating.textmessenger.sms.feature.notificationprefs.NotificationPrefsActivity;
import com.soltetix.chating.textmessenger.sms.feature.notificationprefs.NotificationPrefsActivityModule;
import com.soltetix.chating.textmessenger.sms.feature.notificationprefs.NotificationPrefsActivityModule_ProvideNotificationPrefsViewModelFactory;
import com.soltetix.chating.textmessenger.sms.feature.notificationprefs.NotificationPrefsActivityModule_ProvideThreadIdFactory;
import com.soltetix.chating.textmessenger.sms.feature.notificationprefs.NotificationPrefsActivity_MembersInjector;
import com.soltetix.chating.textmessenger.sms.feature.notificationprefs.NotificationPrefsViewModel;
import com.soltetix.chating.textmessenger.sms.feature.notificationprefs.NotificationPrefsViewModel_Factory;
import common.Colors;
import app.navigation.ViewModelFactory;
import util.PhoneNumberUtils;
import util.Preferences;

public final class NotificationPrefsInjector implements AndroidInjector {

    public final AppComponent component;
    /**
     * Built once in the constructor and reused by every inject() call.
     */
    public final NotificationPrefsActivityModule_ProvideNotificationPrefsViewModelFactory notificationPrefsViewModelFactory;

    public NotificationPrefsInjector(AppComponent component, SwitchingProvider2 moduleHolder) {
        this.component = component;

        // The cast happens at construction, so the holder's activity must already be a
        // NotificationPrefsActivity or the constructor throws ClassCastException.
        dagger.internal.Factory activityProvider = InstanceFactory.create((NotificationPrefsActivity) moduleHolder.activity);

        // The thread id comes from the module and the captured activity; the other three inputs
        // are passed as providers, not resolved values, so nothing is looked up from them here.
        NotificationPrefsViewModel_Factory notificationPrefsViewModelProvider = NotificationPrefsViewModel_Factory.create(NotificationPrefsActivityModule_ProvideThreadIdFactory.create((NotificationPrefsActivityModule)moduleHolder.module, activityProvider), component.contextProvider, component.conversationRepositoryProvider, component.preferencesProvider);

        this.notificationPrefsViewModelFactory = NotificationPrefsActivityModule_ProvideNotificationPrefsViewModelFactory.create((NotificationPrefsActivityModule)moduleHolder.module, notificationPrefsViewModelProvider);
    }

    @Override
    public final void inject(Object arg0) {
        // Any other type throws ClassCastException; a null passes the cast and then fails with
        // NullPointerException at the first field write.
        NotificationPrefsActivity instance = (NotificationPrefsActivity) arg0;

        instance.colors = (Colors) component.colorsProvider.get();
        instance.conversationRepo = this.component.getConversationRepository();
        instance.messageRepo = this.component.getMessageRepository();
        instance.phoneNumberUtils = (PhoneNumberUtils) component.phoneNumberUtilsProvider.get();
        instance.prefs = (Preferences) component.preferencesProvider.get();
        NotificationPrefsActivity_MembersInjector.injectPreviewModeDialog(instance, this.component.getNotificationManager());
        // A new ViewModelFactory is made on each call, and its map has one key,
        // NotificationPrefsViewModel.class, mapped to the stored factory.
        NotificationPrefsActivity_MembersInjector.injectViewModelFactory(instance, new ViewModelFactory(ImmutableMap.of(NotificationPrefsViewModel.class, this.notificationPrefsViewModelFactory)));
    }
}
