// Stand-in for kotlin-reflect's name lookup of a Java class (obfuscated internal): the class is its own key in the
// table of x8.Q_2.
package Y9;

public final class a_2 {
    private a_2() {
    }

    public static Object h(s8.T_2 javaClass) {
        return javaClass;
    }
}
