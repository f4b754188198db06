package app.injection;

import receiver.BlockThreadReceiverModule;

/**
 * Maps each id to a new builder or factory tied to appComponent, with nothing cached between
 * calls. Ids are matched by number, so renumbering changes what every holder of that id receives.
 * Any id outside 0 to 28 yields the SmsProviderChanged factory.
 */
public final class ServiceFactoryA implements N7.a_2 {
   public final int id;
   public final AppComponent appComponent;

   public ServiceFactoryA(AppComponent appComponent, int id) {
      this.id = id;
      this.appComponent = appComponent;
   }

   // The type of the null argument selects which builder constructor runs.
   @Override
   public final Object get() {
      // Each null needs its cast. The constructors are overloaded by parameter type, and an uncast
      // null would not compile as ambiguous.
      switch (this.id) {
         case 0:
            return new ComponentBuilder(this.appComponent, (ComposeActivityComponentBuilder) null);
         case 1:
            return new ComponentBuilder(this.appComponent, (ContactsActivityComponentBuilder) null);
         case 2:
            return new ComponentBuilder(this.appComponent, (ConversationActivityComponentBuilder) null);
         case 3:
            return new ComponentBuilder(this.appComponent, (ArchivedActivityComponentBuilder) null);
         case 4:
            // Id 4 is the only case here that uses the one-argument ComponentBuilder constructor.
            return new ComponentBuilder(this.appComponent);
         case 5:
            return new ComponentBuilder(this.appComponent, (BackupRestoreActivityComponentBuilder) null);
         case 6:
            return new ComponentBuilder(this.appComponent, (MainActivityComponentBuilder) null);
         case 7:
            return new SubcomponentFactory(this.appComponent, (SettingsActivityComponentBuilder) null);
         case 8:
            return new SubcomponentFactory(this.appComponent, (BlockingActivityComponentBuilder) null);
         case 9:
            return new SubcomponentFactory(this.appComponent, (CustomizeActivityComponentBuilder) null);
         case 10:
            return new ComponentBuilder(this.appComponent, (ScheduledActivityComponentBuilder) null);
         case 11:
            return new SubcomponentFactory(this.appComponent, (PrivateChatSettingActivityComponentBuilder) null);
         case 12:
            return new ComponentBuilder(this.appComponent, (SearchActivityComponentBuilder) null);
         case 13:
            // BlockThreadReceiverModule also selects a ComponentBuilder overload in
            // ServiceFactoryB, so that type picks an overload in both classes.
            return new SubcomponentFactory(this.appComponent, (BlockThreadReceiverModule) null);
         case 14:
            return new SubcomponentFactory(this.appComponent, (BootReceiverSubcomponentFactory) null);
         case 15:
            return new SubcomponentFactory(this.appComponent, (DefaultSmsChangedReceiverSubcomponentFactory) null);
         case 16:
            return new SubcomponentFactory(this.appComponent, (DeleteMessagesReceiverSubcomponentFactory) null);
         case 17:
            return new SubcomponentFactory(this.appComponent, (MarkArchivedReceiverSubcomponentFactory) null);
         case 18:
            return new SubcomponentFactory(this.appComponent, (MarkReadReceiverSubcomponentFactory) null);
         case 19:
            return new SubcomponentFactory(this.appComponent, (MarkSeenReceiverSubcomponentFactory) null);
         case 20:
            return new SubcomponentFactory(this.appComponent, (MmsReceivedReceiverSubcomponentFactory) null);
         case 21:
            return new ComponentBuilder(this.appComponent, (PrivacyActivityComponentBuilder) null);
         case 22:
            return new SubcomponentFactory(this.appComponent, (MmsReceiverSubcomponentFactory) null);
         case 23:
            return new SubcomponentFactory(this.appComponent, (MmsSentReceiverSubcomponentFactory) null);
         case 24:
            return new SubcomponentFactory(this.appComponent, (MmsUpdatedReceiverSubcomponentFactory) null);
         case 25:
            return new SubcomponentFactory(this.appComponent, (NightModeReceiverSubcomponentFactory) null);
         case 26:
            return new SubcomponentFactory(this.appComponent, (RemoteMessagingReceiverSubcomponentFactory) null);
         case 27:
            return new SubcomponentFactory(this.appComponent, (SendScheduledMessageReceiverSubcomponentFactory) null);
         case 28:
            return new SubcomponentFactory(this.appComponent, (SmsDeliveredReceiverSubcomponentFactory) null);
         default:
            return new SubcomponentFactory(this.appComponent, (SmsProviderChangedReceiverSubcomponentFactory) null);
      }
   }
}
