/*
 * Tests whether a key contains "theme"; the match is case-sensitive because ignoreCase is false.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import kotlin.jvm.internal.Lambda

object BindViewLambda11 : Lambda<Boolean>(1), Function1<String, Boolean> {

    override fun invoke(key: String): Boolean = key.contains("theme", false)
}
