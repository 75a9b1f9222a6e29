package app.graphql

import g5.RequestTypes

/**
 * Response data holding one current player, which may be null.
 */
data class CurrentPlayerData2(
        val ngpCurrentPlayer: NamedReference?
) : RequestTypes.Data {
    /**
     * Labels the output Data rather than the class name.
     */
    override fun toString() =
            "Data(ngpCurrentPlayer=$ngpCurrentPlayer)"
}
