/*
 * Decodes each string by XOR-ing every character with the character at the same index of a key
 * table that is built on first use.
 */
package account.refresh

object StringDecoder {
    @JvmField
    var keyTable: CharArray? = null

    @JvmStatic
    fun decrypt(string: String): String {
        val keyTable = getKeyTable()
        val result = CharArray(string.length)
        val encrypted = string.toCharArray()
        for (i in string.indices) {
            result[i] = (encrypted[i].toInt() xor keyTable[i].toInt()).toChar()
        }
        return String(result)
    }

    /**
     * Builds the table once and caches it in keyTable; each entry comes from the one before it,
     * and the modulo keeps every entry in 0..62.
     */
    private fun getKeyTable(): CharArray {
        val current = keyTable
        if (current != null) {
            return current
        }

        val array = CharArray(32767)
        keyTable = array

        var lastChar = 3  // 加密starting point
        for (i in 0 until 32767) {
            lastChar = (lastChar + (lastChar xor i) + 61) % 63  // 加密key generation算法
            array[i] = lastChar.toChar()
        }
        return array
    }
}
