// Stand-in for the IAB Open Measurement SDK's JSON helper (not on Maven Central): a view's rectangle as JSON.
package app.util4;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewRectFactory {
    public static JSONObject create(int x, int y, int width, int height) {
        JSONObject rect = new JSONObject();
        try {
            rect.put("x", x);
            rect.put("y", y);
            rect.put("width", width);
            rect.put("height", height);
        } catch (JSONException e) {
            // Keys are non-null and values are ints, so put never throws here.
        }
        return rect;
    }
}
