/*
 * Holds just a typename. toString prints it after a label produced by adjustValue and closes with
 * a paren.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

data class TypenameHolder(
    val __typename: String,
) {
    override fun toString(): String =
        StringBuilder(UnityPlayerActivity.adjustValue("211E23263E321304063125030A000E100B211A1119250B070E0B1B1A19020F2B13150A00462F32151711020B13031550"))
            .append(__typename).append(')').toString()
}
