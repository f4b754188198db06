// Stand-in for the R8-merged library callback class that barcode.ViewAndRopeHelper keeps for its kind 4
// (its library is not identifiable from the code); only its kind is held, and nothing reads it.
package dispatch;

public final class Dispatcher {
    public final int kind;

    public Dispatcher(int kind) {
        this.kind = kind;
    }
}
