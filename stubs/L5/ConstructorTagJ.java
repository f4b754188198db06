// Stand-in for Firebase Sessions' SessionEvent (not in the build): the event whose type DispatchingCallback.apply
// reads before encoding it.
package L5;

public class ConstructorTagJ {
    public Enum<?> a;
}
