// Stand-in for kotlin-reflect's name lookup of a class descriptor (obfuscated internal): the descriptor is its own
// key in the tables of o8.d_2.
package Q8;

public final class e_2 {
    private e_2() {
    }

    public static Object g(p8.f_2 descriptor) {
        return descriptor;
    }
}
