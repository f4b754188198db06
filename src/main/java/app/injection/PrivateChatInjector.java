/*
 * Wires a PrivateChatActivity with its dependencies. The constructor builds a view model factory
 * once from the AppComponent's providers and the holder's module, and unlike the notification
 * prefs injector it never reads the holder's activity. inject() then casts the target, fills its
 * fields from the component, and hands it a new adapter and a ViewModelFactory wrapping the stored
 * factory.
 */
package app.injection;

import javax.inject.Provider;
import java.util.Map;
import com.google.common.collect.ImmutableMap;
import dagger.android.AndroidInjector;
import android.content.Context;

import com.soltetix.chating.textmessenger.sms.feature.privatechat.PrivateActivityModule;
import com.soltetix.chating.textmessenger.sms.feature.privatechat.PrivateActivityModule_ProvideBookmarkViewModelFactory;
import com.soltetix.chating.textmessenger.sms.feature.privatechat.PrivateChatActivity;
import com.soltetix.chating.textmessenger.sms.feature.privatechat.PrivateChatActivity_MembersInjector;
import com.soltetix.chating.textmessenger.sms.feature.privatechat.PrivateChatAdapter;
import com.soltetix.chating.textmessenger.sms.feature.privatechat.PrivateChatViewModel;
import com.soltetix.chating.textmessenger.sms.feature.privatechat.PrivateChatViewModel_Factory;
import common.Colors;
import common.DateFormatter;
import app.navigation.Navigator;
import app.navigation.ViewModelFactory;
import util.PhoneNumberUtils;
import util.Preferences;

public final class PrivateChatInjector implements AndroidInjector {

    public final AppComponent component;
    public final PrivateActivityModule_ProvideBookmarkViewModelFactory bookmarkViewModelFactory;

    public PrivateChatInjector(AppComponent component, SwitchingProvider2 moduleHolder) {
        this.component = component;

        // Holds the component's conversation repository provider; nothing is resolved from it
        // during construction.
        Provider messageResolver = component.conversationRepositoryProvider;

        // The same switching provider is passed both directly and wrapped in an LazyProvider
        // with index 12.
        PrivateChatViewModel_Factory privateChatViewModelProvider = PrivateChatViewModel_Factory.create(messageResolver, new LazyProvider(messageResolver, 12), component.deleteConversationsProvider, component.navigatorProvider);

        // Stored once and reused by every inject(), where it is registered under the
        // PrivateChatViewModel.class key.
        this.bookmarkViewModelFactory = PrivateActivityModule_ProvideBookmarkViewModelFactory.create((PrivateActivityModule)moduleHolder.module, privateChatViewModelProvider);
    }
    
    @Override
    public final void inject(Object arg0) {
        // Any other type throws ClassCastException; a null passes the cast and fails with
        // NullPointerException at the first field write.
        PrivateChatActivity instance = (PrivateChatActivity) arg0;

        // The colors and phoneNumberUtils providers are each called twice per inject(), once for
        // the field and once for the adapter; whether both calls return the same object depends on
        // those providers.
        instance.colors = (Colors) component.colorsProvider.get();
        instance.conversationRepo = this.component.getConversationRepository();
        instance.messageRepo = this.component.getMessageRepository();
        
        instance.phoneNumberUtils = (PhoneNumberUtils) component.phoneNumberUtilsProvider.get();
        instance.prefs = (Preferences) component.preferencesProvider.get();
        // A new PrivateChatAdapter is created on every call, built from five component providers.
        PrivateChatActivity_MembersInjector.injectMessageAdapter(instance, new PrivateChatAdapter((Colors) component.colorsProvider.get(), (Context) component.contextProvider.get(), (DateFormatter) component.dateFormatterProvider.get(), (Navigator) component.navigatorProvider.get(), (PhoneNumberUtils) component.phoneNumberUtilsProvider.get()));
        // A new factory each call, whose one-entry map has PrivateChatViewModel.class as its only
        // key.
        PrivateChatActivity_MembersInjector.injectViewModelFactory(instance, new ViewModelFactory((Map) ImmutableMap.of(PrivateChatViewModel.class, this.bookmarkViewModelFactory)));
    }
}
