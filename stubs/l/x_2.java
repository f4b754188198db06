// Stand-in for Firebase Messaging's GmsRpc (not in the build), the owner of DispatchingCallback.then's last kind.
package l;

public class x_2 {
}
