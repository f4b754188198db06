// Stand-in for the state of a future (Guava/AndroidX AbstractFuture: waiters, value, listeners, private there)
// that app.util2.AppUtils (dalvonia.FieldDalvoNia) compares and sets.
package futures;

public class NodeHolder {
    public volatile Node head;
    public volatile Object value;
    public volatile NodeRef tail;
}
