/*
 * Suspend callback that passes an agent and a status to a result listener's onAgentResult. Its
 * companion holds the string decoder that the agents' companions call for their log text and agent
 * names.
 */
package agents

import com.netflix.mediaclient.android.app.Status
import kotlinx.coroutines.CoroutineScope

internal class StatusLambda(private val host: AgentResultListener, private val agent: AgentBase, private val status: Status) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    host.onAgentResult(agent, status)
  }

  companion object {
    @JvmField
    var decryptTable: CharArray? = null

    // Decodes a string by XOR-ing each char with a lazily generated key table.
    @JvmStatic
    fun decrypt(encoded: String): String {
      val len: Int = encoded.length
      val chars: CharArray = CharArray(len)
      // The table is kept in a static field, so it is filled only on the first call and reused
      // afterwards.
      if (StatusLambda.decryptTable == null) {
        val table: CharArray = CharArray(32767)
        StatusLambda.decryptTable = table
        var prev: Int = 3
        for (i in table.indices) {
          prev = ((prev xor i) + prev + 71) % 63
          table[i] = prev.toChar()
        }
      }
      val encChars: CharArray = encoded.toCharArray()
      val dtab: CharArray = requireNotNull(StatusLambda.decryptTable)
      val d: CharArray = chars.clone()
      // Index i reads dtab[i], so an input longer than the table's 32767 chars would run past its
      // end.
      for (i in 0 until len) {
        chars[i] = (d[i].code + (encChars[i].code xor dtab[i].code)).toChar()
      }
      return String(chars)
    }
  }
}
