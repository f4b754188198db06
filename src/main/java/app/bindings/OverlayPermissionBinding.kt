package app.bindings

import androidx.constraintlayout.widget.ConstraintLayout

/** View binding of OverlayPermissionActivityDialog's layout (2131558433): its root only. */
class OverlayPermissionBinding(val rootLayout: ConstraintLayout)
