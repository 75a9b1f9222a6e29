/*
 * Leaderboard name with entry count, plus a companion decoder whose key table is shared across all
 * calls.
 */
package com.netflix.games.progression.leaderboards

data class LeaderboardInfo(val name: String, val entryCount: Int) {

  companion object {
    @JvmField
    var keyTable: CharArray? = null

    // XORs each character with a lazily built key table
    @JvmStatic
    fun decryptString(string: String): String {
      var charTable: CharArray?
      var i = 3
      if (keyTable == null) {
        keyTable = CharArray(Short.MAX_VALUE.toInt())
        charTable = keyTable
        for (index in 0 until Short.MAX_VALUE.toInt()) {
          // Each entry derives from the previous running value, so it stays in 0..62.
          i = (i + (i xor index) + 71) % 63
          charTable!![index] = (i.toChar())
        }
      }

      val array = string.toCharArray()
      charTable = keyTable
      val result = CharArray(string.length)
      for (index in string.indices) {
        // The result starts zeroed, so the sum equals the XOR; the table covers inputs up to 32767
        // chars.
        result[index] = (result[index] + (array[index].code xor charTable!![index].code))
      }

      return String(result)
    }
  }
}
