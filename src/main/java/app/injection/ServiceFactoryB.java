/*
 * Second id-to-injector-factory table, following the same pattern as ServiceFactoryA over a
 * different set of tag types. Each get() returns a new builder bound to appComponent.
 */
package app.injection;

import dagger.android.AndroidInjector;
import javax.inject.Provider;

public final class ServiceFactoryB implements Provider<AndroidInjector.Factory<?>> {
   public final int id;
   public final AppComponent appComponent;

   public ServiceFactoryB(AppComponent appComponent, int id) {
      this.id = id;
      this.appComponent = appComponent;
   }

   // The type of the null argument selects which builder constructor runs.
   @Override
   public final AndroidInjector.Factory<?> get() {
      // Ids 2 and 9 to 12 build SwitchingProvider2, and all others build SwitchInjectorBuilder.
      // Any id outside 0–12 reaches the ConversationInfoActivityTag builder.
      switch (this.id) {
         case 0:
            return new SwitchInjectorBuilder(this.appComponent, (SmsReceiverTag) null);
         case 1:
            return new SwitchInjectorBuilder(this.appComponent, (SmsSentReceiverTag) null);
         case 2:
            return new SwitchingProvider2(this.appComponent, (GalleryBuilderTag) null);
         case 3:
            return new SwitchInjectorBuilder(this.appComponent, (WidgetProviderTag) null);
         case 4:
            return new SwitchInjectorBuilder(this.appComponent, (SendSmsReceiverTag) null);
         case 5:
            // Id 5 uses the one-argument SwitchInjectorBuilder constructor.
            return new SwitchInjectorBuilder(this.appComponent);
         case 6:
            return new SwitchInjectorBuilder(this.appComponent, (HeadlessSmsSendServiceTag) null);
         case 7:
            return new SwitchInjectorBuilder(this.appComponent, (RestoreBackupServiceTag) null);
         case 8:
            // The Object cast steers overload resolution to a constructor whose parameter type is
            // Object rather than a tag type; id 9 does the same for SwitchingProvider2.
            return new SwitchInjectorBuilder(this.appComponent, (Object) null);
         case 9:
            return new SwitchingProvider2(this.appComponent, (Object) null);
         case 10:
            return new SwitchingProvider2(this.appComponent, (NotificationPrefsBuilderTag) null);
         case 11:
            return new SwitchingProvider2(this.appComponent, (SecurityQuestionBuilderTag) null);
         case 12:
            return new SwitchingProvider2(this.appComponent, (QkReplyBuilderTag) null);
         default:
            return new SwitchInjectorBuilder(this.appComponent, (ConversationInfoActivityTag) null);
      }
   }
}
