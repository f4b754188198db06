/*
 * Returns true only when the given id equals R.id.forward and false for any other id.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import com.soltetix.chating.textmessenger.sms.R
import kotlin.jvm.internal.Lambda

object BindViewLambda5 : Lambda<Boolean>(1), Function1<Int, Boolean> {

    override fun invoke(it: Int): Boolean = it == R.id.forward
}
