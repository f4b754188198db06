/*
 * Lists the navigation targets, BACK or INBOX, that the view's navigationIntent stream emits.
 */
package com.soltetix.chating.textmessenger.sms.feature.privatechat

enum class NavItemSearch {
    BACK,
    INBOX,
}
