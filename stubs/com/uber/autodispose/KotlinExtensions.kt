// Stand-in for the Kotlin extension of AutoDispose 1.4 (artifact autodispose-ktx, not served):
// Observable.autoDisposable(scope), which binds the subscription to the scope.
@file:JvmName("KotlinExtensions")

package com.uber.autodispose

import io.reactivex.Observable

fun <T> Observable<T>.autoDisposable(provider: ScopeProvider): ObservableSubscribeProxy<T> =
        this.`as`(AutoDispose.autoDisposable(provider))
