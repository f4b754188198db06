/*
 * Calls showArchivedSnackbar on the held view each time it is invoked.
 */
package com.soltetix.chating.textmessenger.sms.feature.main

class MainViewModelBindView451(
    private val view: MainView,
) : Function0<Unit> {
    override fun invoke() {
        view.showArchivedSnackbar()
    }
}
