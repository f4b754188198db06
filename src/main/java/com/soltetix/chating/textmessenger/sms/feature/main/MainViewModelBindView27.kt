/*
 * Passes each received string to the held navigator's insertContact, unchanged.
 */
package com.soltetix.chating.textmessenger.sms.feature.main

import app.navigation.Navigator

class MainViewModelBindView27(
    private val receiver: Navigator,
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        receiver.insertContact(p1)
    }
}
