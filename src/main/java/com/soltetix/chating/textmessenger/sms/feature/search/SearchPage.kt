/*
 * Sealed base type, so its subclasses form a closed set the compiler can check in when
 * expressions.
 */
package com.soltetix.chating.textmessenger.sms.feature.search

sealed class SearchPage
