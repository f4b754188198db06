/*
 * Builds the injector for one activity at a time. An instance is created with a tag or an id,
 * seedInstance receives the activity, and then build() creates the module if none is set and
 * returns the matching subcomponent. That subcomponent reads module, and for Compose also
 * activity, from this builder's public fields in its constructor, and its inject then fills the
 * activity. The order matters: build() before seedInstance throws IllegalStateException, because
 * activity is still null.
 */
package app.injection;

import app.rx.BaseActivity;
import com.soltetix.chating.textmessenger.sms.feature.bookmark.BookmarkActivity;
import com.soltetix.chating.textmessenger.sms.feature.bookmark.BookmarkedActivityModule;
import com.soltetix.chating.textmessenger.sms.feature.bookmark.ComposeBookmarkActivity;
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivity;
import com.soltetix.chating.textmessenger.sms.feature.compose.ComposeActivityModule;
import com.soltetix.chating.textmessenger.sms.feature.contacts.ContactsActivity;
import com.soltetix.chating.textmessenger.sms.feature.contacts.ContactsActivityModule;
import com.soltetix.chating.textmessenger.sms.feature.gallery.GalleryActivity;
import com.soltetix.chating.textmessenger.sms.feature.gallery.GalleryActivityModule;
import com.soltetix.chating.textmessenger.sms.feature.lock.SecurityQuestionActivity;
import com.soltetix.chating.textmessenger.sms.feature.main.MainActivity;
import com.soltetix.chating.textmessenger.sms.feature.main.MainActivityModule;
import com.soltetix.chating.textmessenger.sms.feature.notificationprefs.NotificationPrefsActivity;
import com.soltetix.chating.textmessenger.sms.feature.notificationprefs.NotificationPrefsActivityModule;
import com.soltetix.chating.textmessenger.sms.feature.privatechat.ConversationActivity;
import com.soltetix.chating.textmessenger.sms.feature.privatechat.ConversationActivityModule;
import com.soltetix.chating.textmessenger.sms.feature.privatechat.PrivateActivityModule;
import com.soltetix.chating.textmessenger.sms.feature.privatechat.PrivateChatActivity;
import com.soltetix.chating.textmessenger.sms.feature.qkreply.QkReplyActivity;
import com.soltetix.chating.textmessenger.sms.feature.qkreply.QkReplyActivityModule;
import com.soltetix.chating.textmessenger.sms.feature.recovery.ComposeBookmarkActivityModule;
import com.soltetix.chating.textmessenger.sms.feature.recovery.ComposeRecoveryActivity;
import com.soltetix.chating.textmessenger.sms.feature.recovery.ComposeRecoveryActivityModule;
import com.soltetix.chating.textmessenger.sms.feature.recovery.RecoveryActivity;
import com.soltetix.chating.textmessenger.sms.feature.recovery.RecoveryActivityModule;
import com.soltetix.chating.textmessenger.sms.feature.scheduled.ScheduledActivity;
import com.soltetix.chating.textmessenger.sms.feature.scheduled.ScheduledActivityModule;
import com.soltetix.chating.textmessenger.sms.feature.search.SearchActivity;
import com.soltetix.chating.textmessenger.sms.feature.search.SearchActivityModule;
import dagger.android.AndroidInjector;
import java.util.Objects;

/**
 * One provider serves fifteen activity types. The id picks which activity type seedInstance
 * accepts, which module build() creates and which injector build() returns. Both switches must
 * stay keyed the same way: ids 0 to 13 each have their own case, while 14 and every other value
 * fall to the SecurityQuestion default.
 */
public final class SwitchingProvider2 extends AndroidInjector.Builder {
  /**
   * Holds the module created in build(), and its runtime type depends on id. Subcomponent
   * constructors cast it back to their own module type, and a non-null value set before build() is
   * kept rather than replaced.
   */
  public Object module;

  /**
   * Filled only through seedInstance; build() throws IllegalStateException until it is non-null.
   */
  public BaseActivity activity;

  /**
   * Selects the case in build() and seedInstance. The constructors below show which value each tag
   * type maps to.
   */
  public int id;

  /**
   * Passed unchanged to whichever subcomponent build() returns.
   */
  public final AppComponent appComponent;

  /**
   * Defaults to id 0. Besides the int constructor, this is the only way to reach the Bookmark
   * case, since no tag maps to 0.
   */
  public SwitchingProvider2(AppComponent appComponent) {
    this(appComponent, 0);
  }

  public SwitchingProvider2(AppComponent appComponent, int id) {
    this.id = id;
    this.appComponent = appComponent;
  }

  // In the constructors below the second parameter only selects the builder; its value is unused.
  public SwitchingProvider2(AppComponent appComponent, ComposeBookmarkBuilderTag tag) {
    // Tags map to ids as follows: ComposeBookmark 2, QkReply 10, Search 13, Recovery 11, Gallery
    // 6, Conversation 5, PrivateChat 9, Main 7, NotificationPrefs 8, Scheduled 12, Contacts 4,
    // ComposeRecovery 3 and SecurityQuestion 14, while the Object overload gives 1.
    this(appComponent, 2);
  }

  public SwitchingProvider2(AppComponent appComponent, QkReplyBuilderTag tag) {
    this(appComponent, 10);
  }

  public SwitchingProvider2(AppComponent appComponent, SearchBuilderTag tag) {
    this(appComponent, 13);
  }

  public SwitchingProvider2(AppComponent appComponent, RecoveryBuilderTag tag) {
    this(appComponent, 11);
  }

  public SwitchingProvider2(AppComponent appComponent, GalleryBuilderTag tag) {
    this(appComponent, 6);
  }

  public SwitchingProvider2(AppComponent appComponent, ConversationBuilderTag tag) {
    this(appComponent, 5);
  }

  public SwitchingProvider2(AppComponent appComponent, PrivateChatBuilderTag tag) {
    this(appComponent, 9);
  }

  public SwitchingProvider2(AppComponent appComponent, MainBuilderTag tag) {
    this(appComponent, 7);
  }

  public SwitchingProvider2(AppComponent appComponent, NotificationPrefsBuilderTag tag) {
    this(appComponent, 8);
  }

  public SwitchingProvider2(AppComponent appComponent, ScheduledBuilderTag tag) {
    this(appComponent, 12);
  }

  public SwitchingProvider2(AppComponent appComponent, ContactsBuilderTag tag) {
    this(appComponent, 4);
  }

  public SwitchingProvider2(AppComponent appComponent, ComposeRecoveryBuilderTag tag) {
    this(appComponent, 3);
  }

  public SwitchingProvider2(AppComponent appComponent, SecurityQuestionBuilderTag tag) {
    this(appComponent, 14);
  }

  /**
   * Java picks the most specific overload from the argument's static type, so each tag type above
   * reaches its own constructor. Only an argument typed as Object, or a type with no overload of
   * its own, lands here and gets id 1, the Compose case.
   */
  public SwitchingProvider2(AppComponent appComponent, Object tag) {
    this(appComponent, 1);
  }

  @Override
  public final AndroidInjector build() {
    // For example, a builder made with a GalleryBuilderTag has id 6, so build() creates a
    // GalleryActivityModule if module is null, checks that a GalleryActivity was seeded and
    // returns a GallerySubcomponent.
    switch(id) {
      case 0:
        // The cast on module runs before the null test, so a pre-set module of another type throws
        // ClassCastException instead of being replaced.
        if ((BookmarkedActivityModule) module == null) {
          module = ((BookmarkedActivityModule) new BookmarkedActivityModule());
        }
        // The activity cast cannot fail when seedInstance ran under the same id, since that method
        // casts to the same type.
        if ((BookmarkActivity) activity == null) {
          throw new IllegalStateException(BookmarkActivity.class.getCanonicalName() + " must be set");
        }
        // The subcomponent constructor reads this builder's fields at once, so module and activity
        // must already be set when this line returns it.
        return new BookmarkActivitySubcomponent(appComponent, this);
      case 1:
        if ((ComposeActivityModule) module == null) {
          module = ((ComposeActivityModule) new ComposeActivityModule());
        }
        if ((ComposeActivity) activity == null) {
          throw new IllegalStateException(ComposeActivity.class.getCanonicalName() + " must be set");
        }
        // ComposeActivitySubcomponent reads activity as well as module here, to build its
        // per-activity providers.
        return new ComposeActivitySubcomponent(appComponent, this);
      case 2:
        if ((ComposeBookmarkActivityModule) module == null) {
          module = ((ComposeBookmarkActivityModule) new ComposeBookmarkActivityModule());
        }
        if ((ComposeBookmarkActivity) activity == null) {
          throw new IllegalStateException(ComposeBookmarkActivity.class.getCanonicalName() + " must be set");
        }
        // Cases 2 to 13 repeat the three steps of case 0, each with its own module, activity and
        // injector type.
        return new ComposeBookmarkInjector(appComponent, this);
      case 3:
        if ((ComposeRecoveryActivityModule) module == null) {
          module = ((ComposeRecoveryActivityModule) new ComposeRecoveryActivityModule());
        }
        if ((ComposeRecoveryActivity) activity == null) {
          throw new IllegalStateException(ComposeRecoveryActivity.class.getCanonicalName() + " must be set");
        }
        return new ComposeRecoveryInjector(appComponent, this);
      case 4:
        if ((ContactsActivityModule) module == null) {
          module = ((ContactsActivityModule) new ContactsActivityModule());
        }
        if ((ContactsActivity) activity == null) {
          throw new IllegalStateException(ContactsActivity.class.getCanonicalName() + " must be set");
        }
        return new ContactsInjector(appComponent, this);
      case 5:
        if ((ConversationActivityModule) module == null) {
          module = ((ConversationActivityModule) new ConversationActivityModule());
        }
        if ((ConversationActivity) activity == null) {
          throw new IllegalStateException(ConversationActivity.class.getCanonicalName() + " must be set");
        }
        return new ConversationActivitySubcomponent(appComponent, this);
      case 6:
        if ((GalleryActivityModule) module == null) {
          module = ((GalleryActivityModule) new GalleryActivityModule());
        }
        if ((GalleryActivity) activity == null) {
          throw new IllegalStateException(GalleryActivity.class.getCanonicalName() + " must be set");
        }
        return new GallerySubcomponent(appComponent, this);
      case 7:
        if ((MainActivityModule) module == null) {
          module = ((MainActivityModule) new MainActivityModule());
        }
        if ((MainActivity) activity == null) {
          throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
        }
        return new MainSubcomponent(appComponent, this);
      case 8:
        if ((NotificationPrefsActivityModule) module == null) {
          module = ((NotificationPrefsActivityModule) new NotificationPrefsActivityModule());
        }
        if ((NotificationPrefsActivity) activity == null) {
          throw new IllegalStateException(NotificationPrefsActivity.class.getCanonicalName() + " must be set");
        }
        return new NotificationPrefsInjector(appComponent, this);
      case 9:
        if ((PrivateActivityModule) module == null) {
          module = ((PrivateActivityModule) new PrivateActivityModule());
        }
        if ((PrivateChatActivity) activity == null) {
          throw new IllegalStateException(PrivateChatActivity.class.getCanonicalName() + " must be set");
        }
        return new PrivateChatInjector(appComponent, this);
      case 10:
        if ((QkReplyActivityModule) module == null) {
          module = ((QkReplyActivityModule) new QkReplyActivityModule());
        }
        if ((QkReplyActivity) activity == null) {
          throw new IllegalStateException(QkReplyActivity.class.getCanonicalName() + " must be set");
        }
        return new QkReplyComponent(appComponent, this);
      case 11:
        if ((RecoveryActivityModule) module == null) {
          module = ((RecoveryActivityModule) new RecoveryActivityModule());
        }
        if ((RecoveryActivity) activity == null) {
          throw new IllegalStateException(RecoveryActivity.class.getCanonicalName() + " must be set");
        }
        return new RecoveryComponent(appComponent, this);
      case 12:
        if ((ScheduledActivityModule) module == null) {
          module = ((ScheduledActivityModule) new ScheduledActivityModule());
        }
        if ((ScheduledActivity) activity == null) {
          throw new IllegalStateException(ScheduledActivity.class.getCanonicalName() + " must be set");
        }
        return new ScheduledComponent(appComponent, this);
      case 13:
        if ((SearchActivityModule) module == null) {
          module = ((SearchActivityModule) new SearchActivityModule());
        }
        if ((SearchActivity) activity == null) {
          throw new IllegalStateException(SearchActivity.class.getCanonicalName() + " must be set");
        }
        return new SearchComponent(appComponent, this);
      // Covers id 14 and any value outside 0 to 13. It creates a MainActivityModule, the same
      // module type as case 7, while requiring a SecurityQuestionActivity.
      default:
        if ((MainActivityModule) module == null) {
          module = ((MainActivityModule) new MainActivityModule());
        }
        if ((SecurityQuestionActivity) activity == null) {
          throw new IllegalStateException(SecurityQuestionActivity.class.getCanonicalName() + " must be set");
        }
        return new SecurityQuestionComponent(appComponent, this);
    }
  }

  @Override
  public final void seedInstance(Object activity) {
    // Must run before build() under the same id. A wrong activity type throws ClassCastException
    // and null throws NullPointerException, both before the assignment, so the previous value
    // stays in place.
    switch(id) {
      case 0:
        // Casting null succeeds, so the null check comes from requireNonNull, not from the cast.
        this.activity = Objects.requireNonNull((BookmarkActivity) activity);
        return;
      case 1:
        this.activity = Objects.requireNonNull((ComposeActivity) activity);
        return;
      case 2:
        this.activity = Objects.requireNonNull((ComposeBookmarkActivity) activity);
        return;
      case 3:
        this.activity = Objects.requireNonNull((ComposeRecoveryActivity) activity);
        return;
      case 4:
        this.activity = Objects.requireNonNull((ContactsActivity) activity);
        return;
      case 5:
        this.activity = Objects.requireNonNull((ConversationActivity) activity);
        return;
      case 6:
        this.activity = Objects.requireNonNull((GalleryActivity) activity);
        return;
      case 7:
        this.activity = Objects.requireNonNull((MainActivity) activity);
        return;
      case 8:
        this.activity = Objects.requireNonNull((NotificationPrefsActivity) activity);
        return;
      case 9:
        this.activity = Objects.requireNonNull((PrivateChatActivity) activity);
        return;
      case 10:
        this.activity = Objects.requireNonNull((QkReplyActivity) activity);
        return;
      case 11:
        this.activity = Objects.requireNonNull((RecoveryActivity) activity);
        return;
      case 12:
        this.activity = Objects.requireNonNull((ScheduledActivity) activity);
        return;
      case 13:
        this.activity = Objects.requireNonNull((SearchActivity) activity);
        return;
      // For example, a builder with id 14, or with any out-of-range id such as -1, accepts only a
      // SecurityQuestionActivity here.
      default:
        this.activity = Objects.requireNonNull((SecurityQuestionActivity) activity);
        return;
    }
  }
}
