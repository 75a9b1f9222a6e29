/*
 * Fetches the game summary through StatusFetcher, returning null after logging if anything throws.
 * The companion's decode, shared by the other coroutines here, XORs each character with the entry
 * at the same index in a key table.
 */
package app.session2

import app.artwork.GraphQLArtworkRepository
import app.graphql.Game
import com.netflix.mediaclient.Log
import com.unity3d.player.UnityPlayerActivity

internal class TokenFetchCoroutine(private val owner: GameSyncManager) {
    companion object {
        var errorMessage: String = ""

        var illegalStateMessage: String = ""

        var startMessage: String = ""

        var logTag: String = ""

        private var keyTable: CharArray? = null

        init {
            initStrings()
        }

        @JvmStatic
        fun initStrings() {
            errorMessage = decode(UnityPlayerActivity.adjustValue(""))
            illegalStateMessage = decode(UnityPlayerActivity.adjustValue(""))
            startMessage = decode(UnityPlayerActivity.adjustValue(""))
            logTag = decode(UnityPlayerActivity.adjustValue(""))
        }

        @JvmStatic
        fun decode(encoded: String): String {
            // The table is built once, on the first call; each entry is derived from the one
            // before it, so it is filled strictly in index order.
            if (keyTable == null) {
                keyTable = CharArray(32767) { 0.toChar() }
                val table = keyTable!!
                var previous = 3
                for (i in table.indices) {
                    previous = (previous + (previous xor i) + 86) % 63
                    table[i] = previous.toChar()
                }
            }
            // Input longer than the table's 32767 entries would index past it, so encoded strings
            // must stay within that length.
            return encoded.mapIndexed { index, c -> c.code xor keyTable!![index].code }.map { it.toChar() }.joinToString("")
        }
    }

    suspend operator fun invoke(): Game? {
        return try {
            Log.debug(logTag, startMessage)
            StatusFetcher(owner.getGraphQLRepository() as GraphQLArtworkRepository).fetch()?.summary
        } catch (exception: Throwable) {
            Log.errorFormat(logTag, errorMessage, exception)
            null
        }
    }
}
