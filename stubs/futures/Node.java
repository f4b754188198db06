// Stand-in for the waiter node of a future (Guava/AndroidX AbstractFuture.Waiter, private there): the thread
// that waits and the next waiter, set through app.util2.AppUtils (dalvonia.FieldDalvoNia).
package futures;

public final class Node {
    public volatile Thread thread;
    public volatile Node next;
}
