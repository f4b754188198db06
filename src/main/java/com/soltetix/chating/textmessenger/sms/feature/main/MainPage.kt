package com.soltetix.chating.textmessenger.sms.feature.main

/**
 * What the main list shows: Inbox, Archived, one of the category tabs, or search results.
 */
sealed class MainPage
