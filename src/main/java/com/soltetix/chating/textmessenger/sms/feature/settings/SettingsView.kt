package com.soltetix.chating.textmessenger.sms.feature.settings

import io.reactivex.Observable

interface SettingsView {

    /** The id of each setting row tapped. */
    val preferenceClicks: Observable<Int>

    /** A value chosen in a setting's dialog: (row id, value). */
    val choices: Observable<Pair<Int, Int>>

    val signatureChanges: Observable<String>

    fun render(state: SettingsState)

    /** Opens the dialog in which the row's value is chosen. */
    fun showChoiceDialog(id: Int)
}
