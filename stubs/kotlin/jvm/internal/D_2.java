// Stand-in for the Kotlin stdlib's TypeReference rendering (kotlin.jvm.internal.TypeReference.asString, private
// there), used by app.coroutine.ActionDispatcher (id 25) to print a type argument.
package kotlin.jvm.internal;

public abstract class D_2 {
    public abstract String f(boolean convertPrimitiveToWrapper);
}
