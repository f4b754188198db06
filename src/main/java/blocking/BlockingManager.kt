package blocking

import com.soltetix.chating.textmessenger.sms.repository.BlockingRepository

/** The app's own blocking list, kept in the blocking repository. */
class BlockingManager(private val blockingRepo: BlockingRepository) {

    fun block(addresses: List<String>) {
        blockingRepo.blockNumber(*addresses.toTypedArray())
    }

    fun unblock(addresses: List<String>) {
        blockingRepo.unblockNumbers(*addresses.toTypedArray())
    }
}
