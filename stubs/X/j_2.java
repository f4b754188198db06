// Stand-in for AndroidX DataStore's Final state (internal there): the store has ended with this error.
package X;

public final class j_2 {
    public final Throwable a;

    public j_2(Throwable a) {
        this.a = a;
    }
}
