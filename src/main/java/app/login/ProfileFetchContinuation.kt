/*
 * Lazily builds one shared 32767-character key on first use, then returns a new string whose
 * characters are each XORed with the key character at the same index.
 */
package app.login

object ProfileFetchContinuation {
    @JvmField
    var decodeKey: CharArray? = null

    fun String.decode(): String {
        if (decodeKey == null) {
            // Each key character depends on the previous one
            var hash = 3
            // Every key value stays within 0 to 62 because of the modulo.
            decodeKey = CharArray(32767) { i ->
                hash = (hash + (hash xor i) + 12) % 63
                hash.toChar()
            }
        }
        val h = decodeKey!!
        return CharArray(length) { i ->
            (get(i).code xor h[i].code).toChar()
        }.concatToString()
    }
}
