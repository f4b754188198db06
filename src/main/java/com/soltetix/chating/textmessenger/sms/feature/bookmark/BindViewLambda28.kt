/*
 * Returns true only for the platform's android.R.id.home id and false for every other id.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import kotlin.jvm.internal.Lambda

object BindViewLambda28 : Lambda<Boolean>(1), Function1<Int, Boolean> {

    override fun invoke(it: Int): Boolean = it == android.R.id.home
}
