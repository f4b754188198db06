/*
 * Keeps blocked numbers as BlockedNumber rows and mirrors them onto Conversation.blocked. Each
 * write first finds the affected threads with threadsWith, which matches recipients by
 * isSameNumber. In the same transaction it changes the rows and reruns updateBlockedThreads, which
 * recomputes the flag from the whole blocked list. Reads open the default Realm.
 */
package com.soltetix.chating.textmessenger.sms.repository

import com.soltetix.chating.textmessenger.sms.model.BlockedNumber
import com.soltetix.chating.textmessenger.sms.model.Conversation
import io.realm.Realm
import io.realm.RealmResults
import util.PhoneNumberUtils
import javax.inject.Inject

class BlockingRepositoryImpl @Inject constructor(private val phoneNumberUtils: PhoneNumberUtils) : BlockingRepository {

    companion object {
        /**
         * Transaction body, also run through feature.main.MultiDispatchListener: a thread is blocked
         * while one of its recipients has a blocked number.
         */
        @JvmStatic
        fun updateBlockedThreads(realm: Realm, threadIds: LongArray, transactionRealm: Realm) {
            // Read inside the caller's transaction, so rows just inserted or deleted are already
            // reflected. Matching here uses the platform compare, not isSameNumber.
            val blocked = realm.where(BlockedNumber::class.java).findAll().map { it.address }
            // Only the listed threads change. For example, recipients A and B with blocked list
            // [B] gives blocked = true; after B is unblocked it gives false.
            realm.where(Conversation::class.java).`in`("id", threadIds.toTypedArray()).findAll().forEach { conversation ->
                conversation.blocked = conversation.recipients.any { recipient ->
                    blocked.any { android.telephony.PhoneNumberUtils.compare(it, recipient.address) }
                }
            }
        }
    }

    /**
     * Scans every conversation in its own Realm instance, which use closes.
     */
    private fun threadsWith(addresses: List<String>): LongArray = Realm.getDefaultInstance().use { realm ->
        realm.where(Conversation::class.java).findAll()
            .filter { conversation -> conversation.recipients.any { recipient -> addresses.any { phoneNumberUtils.isSameNumber(it, recipient.address) } } }
            .map { it.id }
            .toLongArray()
    }

    override fun blockNumber(vararg addresses: String) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // The next id is the max plus 1, or 0 in an empty table. A max of 4 gives 5, 6 and
                // so on.
                var id = (realm.where(BlockedNumber::class.java).max("id")?.toLong() ?: -1) + 1
                // Addresses that isBlocked already matches are skipped.
                addresses.filterNot(::isBlocked).forEach { address -> realm.insert(BlockedNumber(id++, address)) }
                updateBlockedThreads(realm, threadsWith(addresses.toList()), it)
            }
        }
    }

    override fun getBlockedNumbers(): RealmResults<BlockedNumber> = Realm.getDefaultInstance().where(BlockedNumber::class.java).findAll()

    override fun isBlocked(address: String): Boolean = Realm.getDefaultInstance().use { realm ->
        realm.where(BlockedNumber::class.java).findAll().any { phoneNumberUtils.isSameNumber(it.address, address) }
    }

    override fun unblockNumber(id: Long) {
        Realm.getDefaultInstance().use { realm ->
            val number = realm.where(BlockedNumber::class.java).equalTo("id", id).findFirst() ?: return
            val threads = threadsWith(listOf(number.address))
            realm.executeTransaction {
                number.deleteFromRealm()
                updateBlockedThreads(realm, threads, it)
            }
        }
    }

    override fun unblockNumbers(vararg addresses: String) {
        Realm.getDefaultInstance().use { realm ->
            val threads = threadsWith(addresses.toList())
            realm.executeTransaction {
                // Every stored number that matches any address is removed, so differently
                // formatted entries for the same number go too.
                realm.where(BlockedNumber::class.java).findAll().filter { number -> addresses.any { phoneNumberUtils.isSameNumber(it, number.address) } }.forEach { it.deleteFromRealm() }
                updateBlockedThreads(realm, threads, it)
            }
        }
    }
}
