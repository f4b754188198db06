package com.soltetix.chating.textmessenger.sms.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util4.CommonUtils
import settings.NightModeManager
import javax.inject.Inject

/** The alarm at the start or end of the night (automatic night mode): the theme follows the time. */
class NightModeReceiver : BroadcastReceiver() {

    @Inject lateinit var nightModeManager: NightModeManager

    override fun onReceive(context: Context, intent: Intent) {
        CommonUtils.injectReceiver(context, this)
        nightModeManager.applyNightMode()
    }
}
