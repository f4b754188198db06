// Stand-in for a library callback interface that app.util3.AppUtils implements (an R8-merged base): it is told
// the collection to assign to a target.
package callbacks;

import java.util.Collection;

import members.MemberTarget;

public interface MemberCallback {
    void setMemberCollection(MemberTarget member, Collection<?> objects);
}
