// Stand-in for a kotlin-reflect descriptor (obfuscated internal): its kind and its containing declaration, read by
// app.coroutine.ActionDispatcher.isMappedAnnotation.
package p8;

public interface c_2 {
    int k();

    Object i_3();
}
