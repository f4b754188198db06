// Stand-in for kotlin-reflect's ReflectJavaClass (obfuscated internal): the Java class it reflects.
package v8;

public class r_2 {
    public final Class<?> a;

    public r_2(Class<?> a) {
        this.a = a;
    }
}
