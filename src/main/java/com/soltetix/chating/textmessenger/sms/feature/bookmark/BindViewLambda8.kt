/*
 * Rejects -1L and accepts every other Long id.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import kotlin.jvm.internal.Lambda

object BindViewLambda8 : Lambda<Boolean>(1), Function1<Long, Boolean> {

    override fun invoke(id: Long) = id != -1L
}
