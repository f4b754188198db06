/*
 * Carries the Application object that ApplicationProvider returns for id 0.
 */
package app.injection;

import android.app.Application;

public final class ApplicationModule {
   public Application application;
}
