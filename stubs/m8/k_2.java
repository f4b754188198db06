// Stand-in for a kotlin-reflect declaration (obfuscated internal) whose name u() gives.
package m8;

public interface k_2 {
    Object u();
}
