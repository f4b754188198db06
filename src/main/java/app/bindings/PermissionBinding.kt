package app.bindings

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

/** View binding of PermisssionActivity's layout (2131558434). */
class PermissionBinding(val rootLayout: ConstraintLayout, val actionButton: MaterialButton)
