// Stand-in for the listener node of a future (Guava/AndroidX AbstractFuture.Listener, private there).
package futures;

public class NodeRef {
}
