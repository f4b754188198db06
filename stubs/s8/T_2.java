// Stand-in for a kotlin-reflect Java class element (obfuscated internal).
package s8;

public interface T_2 {
}
