// Stand-in for androidx.databinding.DataBinderMapper (databinding-runtime, not served): the base of
// the generated mappers, each of which names the mappers of the libraries it depends on.
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
