package com.soltetix.chating.textmessenger.sms.feature.main

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The drawer-badges experiment the main and search screens are given; they hold it and call
 * nothing on it.
 */
class DrawerBadgesExperiment(
    private val context: Context,
    private val analyticsManager: FirebaseAnalytics
)
