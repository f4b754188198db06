package com.soltetix.chating.textmessenger.sms.AfterCallPopup

/** Fixed values of the after-call feature. */
object Constant {
    /** Build.MANUFACTURER of the phones whose overlay permission is not asked for. */
    const val SONY = "sony"
}
