package shortcode

/** Business senders ("AD-BANKIN") that take no reply: their address starts with a two-letter header. */
object ShortCodeUtils {

    fun isShortCodePrefix(prefix: String): Boolean = prefix.length == 2 && prefix.all { it.isLetter() }
}
