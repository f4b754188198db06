package binding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

/** View binding of the after-call settings screen (layout activity_after_call_feature). */
class ActivityAfterCallFeatureBinding(
    val root: LinearLayout,
    val statusLayout: LinearLayout,
    val featureImage: ImageView,
    val toggleImage: ImageView,
    val backLayout: LinearLayout,
    val afterCallSwitch: Switch,
    val titleText: TextView
)
