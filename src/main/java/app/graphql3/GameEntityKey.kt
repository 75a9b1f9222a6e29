/*
 * Pairs two optional game ids. toString gets its labels at run time from adjustValue and places
 * each id between them.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

data class GameEntityKey(
    val gameId: String?,
    val gameUnifiedEntityId: String?
) {
    override fun toString(): String =
        UnityPlayerActivity.adjustValue("211E3D08000E13221303151E320A0A3704150B241F000D0A0E0B15271E0B0E4606060817271450") +
            gameId +
            UnityPlayerActivity.adjustValue("42500A000304320B1B081908052B0F130C061739095C") +
            gameUnifiedEntityId + ')'
}
