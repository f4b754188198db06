package utils

/**
 * Main-screen state kept for the process: the category tab last chosen (restored after a
 * language change) and whether the rate/exit sheet has been shown.
 */
object AppConfig {
    @JvmField var selectedTab = 0
    @JvmField var rateDialogShown = false
}
