// Stand-in for Firebase Remote Config's fetch response (not in the build), ignored by DispatchingCallback.then.
package H5;

public class f_2 {
}
