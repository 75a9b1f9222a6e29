/*
 * Holds an optional success flag. toString prefixes it with a label produced by
 * UnityPlayerActivity.adjustValue.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class SuccessResult(
    val success: Boolean?
) {
    override fun toString(): String =
        StringBuilder(UnityPlayerActivity.adjustValue("271E0B0E46121206110B031E5C")).append(success).append(')')
            .toString()
}
