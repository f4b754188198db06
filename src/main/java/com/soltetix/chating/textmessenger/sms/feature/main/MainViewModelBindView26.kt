package com.soltetix.chating.textmessenger.sms.feature.main

import com.soltetix.chating.textmessenger.sms.model.Recipient
import io.realm.W_2

class MainViewModelBindView26 : Function1<W_2, String?> {
    override fun invoke(p1: W_2): String? {
        // Returns the address only when exactly one element is present; otherwise null.
        return p1[0].let { it as Recipient? }?.takeIf { p1.size == 1 }?.address
    }
}
