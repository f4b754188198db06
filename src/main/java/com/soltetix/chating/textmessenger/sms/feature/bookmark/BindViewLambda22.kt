/*
 * Maps a list of selected ids to its size, which is zero when the list is empty.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import kotlin.jvm.internal.Lambda

object BindViewLambda22 : Lambda<Int>(1), Function1<List<Long>, Int> {

    override fun invoke(selection: List<Long>) = selection.size
}
