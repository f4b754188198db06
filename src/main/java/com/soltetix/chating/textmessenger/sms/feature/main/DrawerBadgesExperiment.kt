package com.soltetix.chating.textmessenger.sms.feature.main

import android.content.Context
import app.data.DebugLogger

/**
 * The drawer-badges experiment the main and search screens are given; they hold it and call
 * nothing on it.
 */
class DrawerBadgesExperiment(
    private val context: Context,
    private val analyticsManager: DebugLogger
)
