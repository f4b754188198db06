// Stand-in for Firebase Remote Config's ConfigContainer (not in the build), passed through DispatchingCallback.then.
package H5;

public class h_2 {
}
