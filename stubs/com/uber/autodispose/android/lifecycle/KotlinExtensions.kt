// Stand-in for the Kotlin extension of AutoDispose 1.4 (artifact
// autodispose-android-archcomponents-ktx, not served): LifecycleOwner.scope(), the scope that
// ends at the lifecycle event matching the one the subscription started in.
@file:JvmName("KotlinExtensions")

package com.uber.autodispose.android.lifecycle

import androidx.lifecycle.LifecycleOwner
import com.uber.autodispose.ScopeProvider

fun LifecycleOwner.scope(): ScopeProvider = AndroidLifecycleScopeProvider.from(this)
