package helpers

import blocking.BlockingManager
import util.Preferences

/** The app's blocking client: numbers it blocks go on the app's own blocking list. */
class ContactsHelper(private val prefs: Preferences, private val blockingManager: BlockingManager) {

    fun block(addresses: List<String>) = blockingManager.block(addresses)

    fun unblock(addresses: List<String>) = blockingManager.unblock(addresses)
}
