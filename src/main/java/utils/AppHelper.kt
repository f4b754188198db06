package utils

/**
 * The category the main list shows: "INBOX", "PERSONAL", "TRANSACTIONS", "OTP" or "OFFERS".
 */
object AppHelper {
    @JvmField var currentTab = "INBOX"
}
