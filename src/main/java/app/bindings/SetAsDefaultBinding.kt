package app.bindings

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** View binding of SetAsDefaultActivity's layout (2131558439). */
class SetAsDefaultBinding(
    val rootLayout: ConstraintLayout,
    val setAsDefaultLayout: LinearLayout,
    val imgBack: ImageView,
    val txtNoThanks: TextView,
    val txtPolicy: TextView
)
