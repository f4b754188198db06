/*
 * Clears the bookmark view's selection each time it is invoked, discarding its Unit argument.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import kotlin.jvm.internal.Lambda

class BindViewClearSelection4(private val view: ComposeBookmarkView) : Lambda<Unit>(1), Function1<Unit, Unit> {

    override fun invoke(messages: Unit) = view.clearSelection()
}
