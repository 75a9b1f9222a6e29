package app.deeplink

import com.unity3d.player.UnityPlayerActivity

/**
 * Holds a status code and an optional message.
 *
 * @property statusCode
 * @property message
 */
public data class StatusError(
    private val statusCode: Int,
    private val message: String?
) {

    /**
     * Joins two adjustValue strings with statusCode and message, then a closing parenthesis; a
     * null message appends null.
     */
    public override fun toString(): String =
        StringBuilder(UnityPlayerActivity.adjustValue("2015191601130C4D011A1119141D2208011753"))
            .append(statusCode)
            .append(UnityPlayerActivity.adjustValue("425000041D1206021753"))
            .append(message)
            .append(')')
            .toString()
}
