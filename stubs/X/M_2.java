// Stand-in for AndroidX DataStore's SingleProcessDataStore internals (private there): its state flow, its file, and
// the shared set of files that are open, which app.coroutine.ActionDispatcher (id 0) updates when the store ends.
package X;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class M_2 {
    public static final Set<String> j = new LinkedHashSet<>();
    public static final Object k = new Object();

    public final MutableStateFlow<Object> g = StateFlowKt.MutableStateFlow(null);
    private final File file;

    public M_2(File file) {
        this.file = file;
    }

    public File c() {
        return file;
    }
}
