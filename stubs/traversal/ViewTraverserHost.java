// Stand-in for the IAB Open Measurement SDK's view processor (not on Maven Central): turns a view into its
// on-screen rectangle and walks its children.
package traversal;

import android.view.View;

import org.json.JSONObject;

public interface ViewTraverserHost {
    JSONObject getViewRect(View view);

    void traverseChildren(View view, JSONObject json, ViewVisitor viewVisitor, boolean orderByZ);
}
