// Stand-in for Crashlytics' rollouts/report store holder (not in the build), the owner of
// DispatchingCallback.then kind 0 and of InstallIdProvider.
package j5;

public class RolloutsStore {
}
