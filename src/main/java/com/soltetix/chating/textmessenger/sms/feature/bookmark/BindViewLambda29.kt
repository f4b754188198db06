/*
 * Takes an integer and does nothing with it.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import kotlin.jvm.internal.Lambda

object BindViewLambda29 : Lambda<Unit>(1), Function1<Int,Unit> {

    override fun invoke(it: Int) {  }
}
