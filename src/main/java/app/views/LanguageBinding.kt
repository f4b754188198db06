package app.views

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView

/** View binding of LanguageActivity's layout (2131558430): the views the screen reads. */
class LanguageBinding(
    val rootLayout: ConstraintLayout,
    adFrame: FrameLayout,
    val animationView: LottieAnimationView,
    val imgBackIcon: ImageView,
    contentLayout: ConstraintLayout,
    root: ConstraintLayout,
    nativeAdContainer: RelativeLayout,
    val recyclerView: RecyclerView,
    adPlaceholder: LinearLayout,
    titleText: TextView
)
