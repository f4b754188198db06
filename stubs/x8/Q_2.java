// Stand-in for a kotlin-reflect table of mapped annotation names (obfuscated internal); without kotlin-reflect's
// tables it holds no entry.
package x8;

import java.util.HashMap;
import java.util.Map;

public final class Q_2 {
    public static final Map<Object, Object> j = new HashMap<>();

    private Q_2() {
    }
}
