package app.ads

/** Runtime flags of the ad in view: shown, clicked, ready, or the user leaving the app. */
object AdState {
    @JvmField var isAdShowing = false
    @JvmField var isAdClicked = false
    @JvmField var isAdReady = false
    @JvmField var adDismissed = false
    @JvmField var isLeavingApp = false
}
