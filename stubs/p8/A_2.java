// Stand-in for a kotlin-reflect module descriptor (obfuscated internal): h() gives the part that resolves a name
// with g(), as app.coroutine.ActionDispatcher (id 27) uses it.
package p8;

public interface A_2 {
    A_2 h();

    Object g(Object name);
}
