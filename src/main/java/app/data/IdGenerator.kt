package app.data

/** Hands out the ids of new stored messages. */
interface IdGenerator {
    fun nextId(): Long
}
