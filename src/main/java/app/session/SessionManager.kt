package app.session

import android.content.Context
import com.google.android.ump.UserMessagingPlatform

/** The ad gate of the screens: ads load only once the user's consent allows ad requests. */
object SessionManager {
    @JvmStatic
    fun canLoadAds(context: Context): Boolean =
        UserMessagingPlatform.getConsentInformation(context).canRequestAds()
}
