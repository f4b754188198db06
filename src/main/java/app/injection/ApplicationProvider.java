/*
 * Supplies bindings taken straight from ApplicationModule, with the result chosen by the id fixed
 * at construction.
 */
package app.injection;

import android.app.Application;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Id 0 returns the module's Application. Any other id builds a new Moshi on each call.
 */
public final class ApplicationProvider implements Factory<Object> {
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
            // Throws with this message while application is unset, so id 0 needs that field
            // assigned first.
            Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable @Provides method");
            return application;
         default:
            // Dereferences the module so a null module fails here, even though the Moshi build
            // does not read it.
            module.getClass();
            return new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
      }
   }
}
