/*
 * Returns the address of the list's only recipient; an empty list or one with several recipients
 * gives null.
 */
package com.soltetix.chating.textmessenger.sms.feature.main

import com.soltetix.chating.textmessenger.sms.model.Recipient
import io.realm.RealmList

class MainViewModelBindView26 : Function1<RealmList<Recipient>, String?> {
    override fun invoke(p1: RealmList<Recipient>): String? {
        return p1.takeIf { p1.size == 1 }?.get(0)?.address
    }
}
