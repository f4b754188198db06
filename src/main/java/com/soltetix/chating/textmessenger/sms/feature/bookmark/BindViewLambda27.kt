/*
 * Takes a string and does nothing with it.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import kotlin.jvm.internal.Lambda

object BindViewLambda27 : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(it: String) {  }
}
