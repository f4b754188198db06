/*
 * Inflates the blocking screen and sets the activity title on each attach. A tap on the
 * blocked-numbers row pushes a BlockedNumbersController onto this controller's router.
 */
package com.soltetix.chating.textmessenger.sms.feature.blocking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.feature.blocking.numbers.BlockedNumbersController

/** The first screen of BlockingActivity, which leads to the blocked numbers. */
class BlockingController : Controller() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: android.os.Bundle?): View {
        val view = inflater.inflate(R.layout.blocking_controller, container, false)
        view.findViewById<View>(R.id.blockedNumbers).setOnClickListener {
            router.pushController(RouterTransaction.with(BlockedNumbersController()))
        }
        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // When no activity is present, the title is left unchanged.
        activity?.setTitle(R.string.drawer_blocking)
    }
}
