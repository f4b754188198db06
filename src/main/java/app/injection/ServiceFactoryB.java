package app.injection;

import receiver.BlockThreadReceiverModule;

/**
 * Numbers its own ids from 0, separate from ServiceFactoryA. Ids 0 to 12 are listed, and every
 * other id returns the ConversationInfo factory.
 */
public final class ServiceFactoryB implements N7.a_2 {
   public final int id;
   public final AppComponent appComponent;

   public ServiceFactoryB(AppComponent appComponent, int id) {
      this.id = id;
      this.appComponent = appComponent;
   }

   // The type of the null argument selects which builder constructor runs.
   @Override
   public final Object get() {
      switch (this.id) {
         case 0:
            return new SubcomponentFactory(this.appComponent, (SmsReceiverSubcomponentFactory) null);
         case 1:
            return new SubcomponentFactory(this.appComponent, (SmsSentReceiverSubcomponentFactory) null);
         case 2:
            return new ComponentBuilder(this.appComponent, (ConversationListActivityComponentBuilder) null);
         case 3:
            return new SubcomponentFactory(this.appComponent, (WidgetProviderSubcomponentFactory) null);
         case 4:
            return new SubcomponentFactory(this.appComponent, (SendSmsReceiverSubcomponentFactory) null);
         case 5:
            // Id 5 uses the one-argument SubcomponentFactory constructor.
            return new SubcomponentFactory(this.appComponent);
         case 6:
            return new SubcomponentFactory(this.appComponent, (HeadlessSmsSendServiceSubcomponentFactory) null);
         case 7:
            return new SubcomponentFactory(this.appComponent, (RestoreBackupServiceSubcomponentFactory) null);
         case 8:
            // Ids 8 and 9 pass null typed as Object, selecting the overload that takes Object.
            return new SubcomponentFactory(this.appComponent, (Object) null);
         case 9:
            return new ComponentBuilder(this.appComponent, (Object) null);
         case 10:
            return new ComponentBuilder(this.appComponent, (ToolsActivityComponentBuilder) null);
         case 11:
            return new ComponentBuilder(this.appComponent, (BlockThreadReceiverModule) null);
         case 12:
            return new ComponentBuilder(this.appComponent, (ShortcutActivityComponentBuilder) null);
         default:
            return new SubcomponentFactory(this.appComponent, (ConversationInfoActivityComponentBuilder) null);
      }
   }
}
