/*
 * Wraps the nullable LocalizedDescription4 result of a logout, and equality and hashing use that
 * field alone.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class LogoutResultData(
        val result: LocalizedDescription4?)
{
    /**
     * The text prefix comes from adjustValue, followed by the result and a closing parenthesis.
     */
    override fun toString(): String =UnityPlayerActivity.adjustValue("211E38312729060B1602152C170F080B04100215450D010206091B141509250B1204171B1E04040E005C") +
            "$result)"

    /**
     * A null result hashes to 0.
     */
    override fun hashCode(): Int =result.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogoutResultData) return false
        if (result != other.result) return false
        return true
    }
}
