/*
 * Declares the sealed root type for the pages a conversation state can hold.
 */
package com.soltetix.chating.textmessenger.sms.feature.privatechat

sealed class ConversationPage
