// Stand-in for the IAB Open Measurement SDK's tree walker (not on Maven Central): records each child view's
// rectangle under "childViews" of its parent's JSON and walks on into the child.
package visiting;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import traversal.ViewTraverserHost;
import traversal.ViewVisitor;

public class ViewVisitorAdapter implements ViewVisitor {
    public void visit(View view, ViewTraverserHost host, JSONObject json) {
        JSONObject child = host.getViewRect(view);
        try {
            JSONArray children = json.optJSONArray("childViews");
            if (children == null) {
                children = new JSONArray();
                json.put("childViews", children);
            }
            children.put(child);
        } catch (JSONException e) {
            return;
        }
        host.traverseChildren(view, child, this, false);
    }
}
