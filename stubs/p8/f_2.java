// Stand-in for a kotlin-reflect class descriptor (obfuscated internal).
package p8;

public interface f_2 {
}
