/*
 * Maps an integer id to a new Android injector factory for the type named by each tag.
 * AppComponent can then hold one provider per injectable type and build the factory only when
 * get() is called. The id is fixed at construction, and each get() returns a new builder bound to
 * appComponent. Ids 0 to 28 are matched explicitly; any other value, negatives included, falls to
 * the SmsProviderChangedReceiverTag builder.
 */
package app.injection;

import dagger.android.AndroidInjector;
import javax.inject.Provider;

public final class ServiceFactoryA implements Provider<AndroidInjector.Factory<?>> {
   /**
    * Selects the switch case. It is not range-checked, so an id outside 0–28 yields the default
    * builder instead of failing.
    */
   public final int id;
   /**
    * Passed to every builder this class creates.
    */
   public final AppComponent appComponent;

   public ServiceFactoryA(AppComponent appComponent, int id) {
      this.id = id;
      this.appComponent = appComponent;
   }

   // The type of the null argument selects which builder constructor runs.
   @Override
   public final AndroidInjector.Factory<?> get() {
      // Ids split between two builder classes: SwitchingProvider2 for 0 to 6, 10, 12 and 21, and
      // SwitchInjectorBuilder for every other id.
      switch (this.id) {
         case 0:
            // The cast argument is always null, so it carries no data and serves only to resolve
            // the constructor overload.
            return new SwitchingProvider2(this.appComponent, (ComposeRecoveryBuilderTag) null);
         case 1:
            return new SwitchingProvider2(this.appComponent, (ContactsBuilderTag) null);
         case 2:
            return new SwitchingProvider2(this.appComponent, (ConversationBuilderTag) null);
         case 3:
            return new SwitchingProvider2(this.appComponent, (ComposeBookmarkBuilderTag) null);
         case 4:
            // Id 4 is the only case here that uses the one-argument SwitchingProvider2 constructor.
            return new SwitchingProvider2(this.appComponent);
         case 5:
            return new SwitchingProvider2(this.appComponent, (RecoveryBuilderTag) null);
         case 6:
            return new SwitchingProvider2(this.appComponent, (MainBuilderTag) null);
         case 7:
            return new SwitchInjectorBuilder(this.appComponent, (SettingsActivityTag) null);
         case 8:
            return new SwitchInjectorBuilder(this.appComponent, (BlockingActivityTag) null);
         case 9:
            return new SwitchInjectorBuilder(this.appComponent, (CustomizeActivityTag) null);
         case 10:
            return new SwitchingProvider2(this.appComponent, (ScheduledBuilderTag) null);
         case 11:
            return new SwitchInjectorBuilder(this.appComponent, (PrivateChatSettingActivityTag) null);
         case 12:
            return new SwitchingProvider2(this.appComponent, (SearchBuilderTag) null);
         case 13:
            return new SwitchInjectorBuilder(this.appComponent, (BlockThreadReceiverTag) null);
         case 14:
            return new SwitchInjectorBuilder(this.appComponent, (BootReceiverTag) null);
         case 15:
            return new SwitchInjectorBuilder(this.appComponent, (DefaultSmsChangedReceiverTag) null);
         case 16:
            return new SwitchInjectorBuilder(this.appComponent, (DeleteMessagesReceiverTag) null);
         case 17:
            return new SwitchInjectorBuilder(this.appComponent, (MarkArchivedReceiverTag) null);
         case 18:
            return new SwitchInjectorBuilder(this.appComponent, (MarkReadReceiverTag) null);
         case 19:
            return new SwitchInjectorBuilder(this.appComponent, (MarkSeenReceiverTag) null);
         case 20:
            return new SwitchInjectorBuilder(this.appComponent, (MmsReceivedReceiverTag) null);
         case 21:
            return new SwitchingProvider2(this.appComponent, (PrivateChatBuilderTag) null);
         case 22:
            return new SwitchInjectorBuilder(this.appComponent, (MmsReceiverTag) null);
         case 23:
            return new SwitchInjectorBuilder(this.appComponent, (MmsSentReceiverTag) null);
         case 24:
            return new SwitchInjectorBuilder(this.appComponent, (MmsUpdatedReceiverTag) null);
         case 25:
            return new SwitchInjectorBuilder(this.appComponent, (NightModeReceiverTag) null);
         case 26:
            return new SwitchInjectorBuilder(this.appComponent, (RemoteMessagingReceiverTag) null);
         case 27:
            return new SwitchInjectorBuilder(this.appComponent, (SendScheduledMessageReceiverTag) null);
         case 28:
            return new SwitchInjectorBuilder(this.appComponent, (SmsDeliveredReceiverTag) null);
         // Reached by 29 and by every id not listed above.
         default:
            return new SwitchInjectorBuilder(this.appComponent, (SmsProviderChangedReceiverTag) null);
      }
   }
}
