/*
 * Holds a bound reference to the given view's scrollToMessage, so invoking it with a Long id
 * scrolls that view to the message.
 */
package com.soltetix.chating.textmessenger.sms.feature.bookmark

import kotlin.jvm.internal.FunctionReferenceImpl

class BindViewRef10(view: ComposeBookmarkView) : FunctionReferenceImpl(1, view, ComposeBookmarkView::class.java, "scrollToMessage", "scrollToMessage(J)V", 0), Function1<Long, Any?> {

    override fun invoke(p1: Long) = (receiver as ComposeBookmarkView).scrollToMessage(p1)
}
