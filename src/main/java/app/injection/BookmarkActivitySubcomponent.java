/*
 * Wires the bookmark screen in two stages. The constructor runs once per subcomponent: it builds a
 * BookmarkViewModel_Factory from the app component's navigator and bookmark repository providers,
 * then wraps it with the module that the builder created in build(). Each inject call fills a
 * BookmarkActivity from the app component's providers. It also builds a fresh message adapter and
 * hands the activity a ViewModelFactory backed by the stored view-model provider.
 */
package app.injection;

import com.google.common.collect.ImmutableMap;
import com.soltetix.chating.textmessenger.sms.feature.bookmark.BookmarkActivity;
import com.soltetix.chating.textmessenger.sms.feature.bookmark.BookmarkActivity_MembersInjector;
import com.soltetix.chating.textmessenger.sms.feature.bookmark.BookmarkMessageAdapter;
import com.soltetix.chating.textmessenger.sms.feature.bookmark.BookmarkViewModel;
import com.soltetix.chating.textmessenger.sms.feature.bookmark.BookmarkViewModel_Factory;
import com.soltetix.chating.textmessenger.sms.feature.bookmark.BookmarkedActivityModule;
import com.soltetix.chating.textmessenger.sms.feature.bookmark.BookmarkedActivityModule_ProvideBookmarkViewModelFactory;
import common.Colors;
import common.DateFormatter;
import dagger.android.AndroidInjector;
import java.util.Objects;
import app.navigation.ViewModelFactory;
import app.data.BookmarkMessageRepositoryImpl;
import util.PhoneNumberUtils;
import util.Preferences;

public final class BookmarkActivitySubcomponent implements AndroidInjector {
  public final AppComponent component;

  /**
   * Created once in the constructor and reused by every inject call, so all activities injected
   * through this subcomponent share one view-model provider.
   */
  public final BookmarkedActivityModule_ProvideBookmarkViewModelFactory bookmarkViewModelFactory;

  public BookmarkActivitySubcomponent(AppComponent appComponent, SwitchingProvider2 switchingProvider2) {
    this.component = appComponent;
    BookmarkViewModel_Factory bookmarkViewModelProvider = BookmarkViewModel_Factory.create(component.navigatorProvider, component.bookmarkMessageRepositoryProvider);
    // The cast assumes the builder ran under id 0, where build() stored a
    // BookmarkedActivityModule; a module of any other type throws ClassCastException here.
    this.bookmarkViewModelFactory = BookmarkedActivityModule_ProvideBookmarkViewModelFactory.create(((BookmarkedActivityModule) switchingProvider2.module), bookmarkViewModelProvider);
  }

  @Override
  public final void inject(Object instance) {
    // Throws ClassCastException when anything other than a BookmarkActivity is passed in.
    BookmarkActivity activity = (BookmarkActivity) instance;
    activity.colors = (Colors) component.colorsProvider.get();
    activity.conversationRepo = component.getConversationRepository();
    activity.messageRepo = component.getMessageRepository();
    activity.phoneNumberUtils = (PhoneNumberUtils) component.phoneNumberUtilsProvider.get();
    activity.prefs = (Preferences) component.preferencesProvider.get();
    DateFormatter dateFormatter = (DateFormatter) component.dateFormatterProvider.get();
    ApplicationModule appModule = component.applicationModule;
    // A new repository is created on each inject and goes only to the adapter, rather than being
    // taken from component.bookmarkMessageRepositoryProvider as the view model's repository is.
    BookmarkMessageRepositoryImpl bookmarkMessageRepository = new BookmarkMessageRepositoryImpl();
    // the module must not be null
    Objects.requireNonNull(appModule);
    BookmarkActivity_MembersInjector.injectMessageAdapter(activity, new BookmarkMessageAdapter(dateFormatter, bookmarkMessageRepository));
    ApplicationModule viewModelModule = component.applicationModule;
    // The map has a single entry, so this factory holds a provider for BookmarkViewModel alone.
    ImmutableMap viewModelProviders = ImmutableMap.of(BookmarkViewModel.class, bookmarkViewModelFactory);
    ViewModelFactory viewModelFactory = new ViewModelFactory(viewModelProviders);
    Objects.requireNonNull(viewModelModule);
    BookmarkActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactory);
  }
}
