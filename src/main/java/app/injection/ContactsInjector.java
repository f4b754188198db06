/*
 * Builds the provider graph for one ContactsActivity and fills its fields. The constructor wraps
 * the activity and derives two module values from it. It combines them with two repository-backed
 * providers and app-wide ones into the ContactsViewModel factory, and lets the module wrap that
 * factory. inject then assigns app-wide values, two new adapters and a single-entry
 * ViewModelFactory to the activity. The constructor must run before inject.
 */
package app.injection;

import com.google.common.collect.ImmutableMap;
import dagger.internal.InstanceFactory;
import dagger.android.AndroidInjector;
import android.content.Context;

import com.soltetix.chating.textmessenger.sms.feature.compose.editing.ComposeItemAdapter;
import com.soltetix.chating.textmessenger.sms.feature.compose.editing.PhoneNumberPickerAdapter;
import com.soltetix.chating.textmessenger.sms.feature.contacts.ContactsActivity;
import com.soltetix.chating.textmessenger.sms.feature.contacts.ContactsActivityModule;
import com.soltetix.chating.textmessenger.sms.feature.contacts.ContactsActivityModule_ProvideChipsFactory;
import com.soltetix.chating.textmessenger.sms.feature.contacts.ContactsActivityModule_ProvideContactsViewModelFactory;
import com.soltetix.chating.textmessenger.sms.feature.contacts.ContactsActivityModule_ProvideIsSharingFactory;
import com.soltetix.chating.textmessenger.sms.feature.contacts.ContactsActivity_MembersInjector;
import com.soltetix.chating.textmessenger.sms.feature.contacts.ContactsViewModel;
import com.soltetix.chating.textmessenger.sms.feature.contacts.ContactsViewModel_Factory;

import common.Colors;
import app.navigation.ViewModelFactory;
import util.PhoneNumberUtils;
import util.Preferences;

/** Injects the dependencies of a {@link ContactsActivity}. */
public final class ContactsInjector implements AndroidInjector {
    public final AppComponent component;
    /**
     * Read only by the two module provides built in the constructor.
     */
    public final dagger.internal.Factory activityHolder;
    public final ContactsActivityModule_ProvideIsSharingFactory isSharingProvider;
    public final ContactsActivityModule_ProvideContactsViewModelFactory contactsViewModelProvider;
    public ContactsInjector(
            AppComponent component,
            SwitchingProvider2 module) {
        this.component = component;
        // If module holds an activity that is not a ContactsActivity, this cast throws
        // ClassCastException during construction.
        activityHolder = InstanceFactory.create(((ContactsActivity) module.activity));
        isSharingProvider = ContactsActivityModule_ProvideIsSharingFactory.create((ContactsActivityModule) module.module, activityHolder);
        // Unlike isSharingProvider, this provider is held only as a local and reaches the view
        // model solely as a factory argument.
        ContactsActivityModule_ProvideChipsFactory chipsProvider = ContactsActivityModule_ProvideChipsFactory.create((ContactsActivityModule) module.module, activityHolder);
        // Both use cases are built over the contact repository.
        LazyProvider searchContactsProvider = new LazyProvider(component.contactRepositoryProvider, 8);
        // Both wrappers take the same repository provider and differ only in their second
        // argument.
        LazyProvider setDefaultPhoneNumberProvider = new LazyProvider(component.contactRepositoryProvider, 16);
        // Arguments are positional and must match the factory's parameter order.
        ContactsViewModel_Factory contactsViewModelBuilderProvider = ContactsViewModel_Factory.create(isSharingProvider, chipsProvider, searchContactsProvider, component.conversationRepositoryProvider, component.phoneNumberUtilsProvider, setDefaultPhoneNumberProvider);
        // The module wraps the builder provider, and the result is the only entry in the
        // ViewModelFactory map that inject builds.
        contactsViewModelProvider = ContactsActivityModule_ProvideContactsViewModelFactory.create((ContactsActivityModule) module.module, contactsViewModelBuilderProvider);
    }

    @Override
    public final void inject(Object instance) {
        // Other types throw ClassCastException before any field is written.
        ContactsActivity contactsActivity = (ContactsActivity) instance;
        contactsActivity.colors = (Colors) component.colorsProvider.get();
        contactsActivity.conversationRepo = component.getConversationRepository();
        contactsActivity.messageRepo = component.getMessageRepository();
        contactsActivity.phoneNumberUtils = (PhoneNumberUtils) component.phoneNumberUtilsProvider.get();
        contactsActivity.prefs = (Preferences) component.preferencesProvider.get();
        // Both adapters are created anew on each inject call, with colors and context read from
        // the component at that moment.
        ContactsActivity_MembersInjector.injectContactsAdapter(contactsActivity, new ComposeItemAdapter((Colors) component.colorsProvider.get()));
        ContactsActivity_MembersInjector.injectPhoneNumberAdapter(contactsActivity, new PhoneNumberPickerAdapter((Context) component.contextProvider.get()));
        // Keyed only by ContactsViewModel.class and backed by the provider stored in the
        // constructor.
        ContactsActivity_MembersInjector.injectViewModelFactory(contactsActivity, new ViewModelFactory(ImmutableMap.of(ContactsViewModel.class, contactsViewModelProvider)));
    }
}
