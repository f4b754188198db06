// Stand-in for the target object of a library callback that app.util3.AppUtils implements (callbacks.MemberCallback):
// it keeps the collection assigned to it.
package members;

import java.util.Collection;

public class MemberTarget {
    public Collection<?> collection;

    public void assignCollection(Collection<?> objects) {
        collection = objects;
    }
}
