package app.injection;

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
import providers.LazyProvider;
import util.PhoneNumberUtils;
import util.Preferences;

/** Injects the dependencies of a {@link ContactsActivity}. */
public final class ContactsInjector implements z7.b_2 {
    public final AppComponent component;
    public final A7.c_2 activityHolder;
    public final ContactsActivityModule_ProvideIsSharingFactory isSharingProvider;
    public final ContactsActivityModule_ProvideContactsViewModelFactory contactsViewModelProvider;
    /**
     * module must carry a ContactsActivity and a ContactsActivityModule, or a cast throws
     * ClassCastException.
     */
    public ContactsInjector(
            AppComponent component,
            ActivityModuleHolder module) {
        this.component = component;
        activityHolder = A7.c_2.a(((ContactsActivity) module.activity));
        // The isSharing and chips factories both receive activityHolder, so the holder is created
        // first.
        isSharingProvider = ContactsActivityModule_ProvideIsSharingFactory.create((ContactsActivityModule) module.activityModule, activityHolder);
        ContactsActivityModule_ProvideChipsFactory chipsProvider = ContactsActivityModule_ProvideChipsFactory.create((ContactsActivityModule) module.activityModule, activityHolder);
        // contactsLazyProvider and conversationsProvider are each passed to the view model factory
        // twice, once directly and once wrapped here.
        LazyProvider getContactsProvider = new LazyProvider(component.contactsLazyProvider, 8);
        LazyProvider getConversationsProvider = new LazyProvider(component.conversationsProvider, 16);
        // Arguments are positional and must match the factory's parameter order, including both
        // the raw and the wrapped providers.
        ContactsViewModel_Factory contactsViewModelBuilderProvider = ContactsViewModel_Factory.create(isSharingProvider, chipsProvider, component.contactsLazyProvider, getContactsProvider, component.conversationsProvider, component.repositoryProvider, component.phoneNumberUtilsProvider, getConversationsProvider);
        contactsViewModelProvider = ContactsActivityModule_ProvideContactsViewModelFactory.create((ContactsActivityModule) module.activityModule, contactsViewModelBuilderProvider);
    }

    /**
     * instance must be a ContactsActivity, or the cast throws ClassCastException before any field
     * is set. Both adapters and the ViewModelFactory are built new on each call.
     */
    @Override
    public final void a(Object instance) {
        ContactsActivity contactsActivity = (ContactsActivity) instance;
        contactsActivity.colors = (Colors) component.colorsProvider.get();
        contactsActivity.conversationRepo = component.conversationRepository();
        contactsActivity.messageRepo = component.messageRepository();
        contactsActivity.phoneNumberUtils = (PhoneNumberUtils) component.phoneNumberUtilsProvider.get();
        contactsActivity.prefs = (Preferences) component.preferencesProvider.get();
        ContactsActivity_MembersInjector.injectContactsAdapter(contactsActivity, new ComposeItemAdapter((Colors) component.colorsProvider.get(), component.conversationRepository()));
        ContactsActivity_MembersInjector.injectPhoneNumberAdapter(contactsActivity, new PhoneNumberPickerAdapter((Context) component.contextProvider.get()));
        // The ViewModelFactory is given only ContactsViewModel.class and its provider.
        ContactsActivity_MembersInjector.injectViewModelFactory(contactsActivity, new ViewModelFactory(N4.T_2.e(ContactsViewModel.class, contactsViewModelProvider)));
    }
}
