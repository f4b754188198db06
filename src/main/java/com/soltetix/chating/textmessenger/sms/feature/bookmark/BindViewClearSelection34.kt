/*
 * Turns each Unit event into a call that clears the bookmark view's selection.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import kotlin.jvm.internal.Lambda

class BindViewClearSelection34(private val view: ComposeBookmarkView) : Lambda<Unit>(1), Function1<Unit, Unit> {

    override fun invoke(unit: Unit) = view.clearSelection()
}
