/*
 * Holds an installation id and an auth token, both null until assigned, together with the
 * RolloutsStore given at construction. The two static fields are built once per class load, with 5
 * and 25.
 */
package app.crashlytics2;

import com.facebook.internal.G_2;

import j5.RolloutsStore;

public final class InstallIdProvider {
    public static final G_2 smallLimiter = new G_2(5);
    public static final I.b_2 largeLimiter = new I.b_2(25);

    public String authToken;

    public String installationId;
    public final RolloutsStore controller;

    public InstallIdProvider(RolloutsStore rolloutsStore) {
        this.installationId = null;
        this.authToken = null;
        this.controller = rolloutsStore;
    }
}
