/*
 * Calls themeChanged on the bookmark view for each string it receives and ignores the string
 * itself.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import kotlin.jvm.internal.Lambda

class BindViewThemeChanged(private val view: ComposeBookmarkView) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(it: String) = view.themeChanged()
}
