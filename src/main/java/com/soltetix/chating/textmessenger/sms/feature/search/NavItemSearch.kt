/*
 * Eighteen navigation choices as constants; their ordinals follow declaration order, so reordering
 * changes them.
 */
package com.soltetix.chating.textmessenger.sms.feature.search

enum class NavItemSearch {
    BACK, INBOX, ARCHIVED,  PERSONAL, TRANSACTIONS, OTP, OFFERS, BACKUP, SCHEDULED,
    BLOCKING, PLUS, HELP, INVITE, PRIVACY,  CHECKFORUPDATE, BOOKMARK, RECOVERY,
    PRIVATECHAT
}
