// Stand-in for Firebase's FirebaseApp (firebase-common): the default app, which holds the application
// context the other Firebase stand-ins work with. On a device FirebaseInitProvider starts it with the
// process; Robolectric installs no manifest providers, so it is taken from the running Application.
package com.google.firebase;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp defaultApp;
    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp getInstance() {
        Application application = ActivityThread.currentApplication();
        if (application == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        if (defaultApp == null || defaultApp.applicationContext != application) {
            defaultApp = new FirebaseApp(application);
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
