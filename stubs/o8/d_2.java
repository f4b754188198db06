// Stand-in for a kotlin-reflect table of mapped class names (obfuscated internal); without kotlin-reflect's tables
// it holds no entry.
package o8;

import java.util.HashMap;
import java.util.Map;

public final class d_2 {
    public static final Map<Object, Object> j = new HashMap<>();

    private d_2() {
    }
}
