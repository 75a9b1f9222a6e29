package app.util

/** Array helpers that the data sources call. */
object ArrayUtil {
    /** A copy of [bytes], so that later writes to the caller's array don't reach the holder. */
    @JvmStatic
    fun copyOf(bytes: ByteArray): ByteArray = bytes.copyOf()
}
