package app.injection;

import android.app.Application;

/**
 * Id 0 returns the module's Application. Any other id builds a new k7.z_2 on each call.
 */
public final class ApplicationProvider implements A7.b_2 {
   public final int id;
   public final ApplicationModule applicationModule;

   public ApplicationProvider(ApplicationModule applicationModule, int id) {
      this.id = id;
      this.applicationModule = applicationModule;
   }

   @Override
   public final Object get() {
      int id = this.id;
      ApplicationModule module = this.applicationModule;
      switch (id) {
         case 0:
            Application application = module.application;
            // The message states this binding may not be null, so module.application must be set
            // before id 0 is read.
            o2.l_2.k(application, "Cannot return null from a non-@Nullable @Provides method");
            return application;
         default:
            module.getClass();
            E3.j_2 builder = new E3.j_2(2);
            k7.a_2 factory = new k7.a_2(6);
            builder.a.add(builder.b++, factory);
            return new k7.z_2(builder);
      }
   }
}
