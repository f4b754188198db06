/*
 * Navigation targets, whose ordinals follow declaration order, so inserting or reordering entries
 * shifts every later ordinal.
 */
package com.soltetix.chating.textmessenger.sms.feature.main

enum class NavItem {
    BACK, INBOX, ARCHIVED, PERSONAL, TRANSACTIONS, OTP, OFFERS, BACKUP, SCHEDULED, BLOCKING, PLUS, HELP, INVITE, SETTINGS, PRIVACY, CHECKFORUPDATE, BOOKMARK, CUSTOMIZE, RECOVERY, PRIVATECHAT
}
