// Stand-in for Firebase Sessions' EventGDTLogger (not in the build), the owner of DispatchingCallback.apply.
package L5;

public class k_2 {
}
