package app.graphql

import g5.RequestTypes

/**
 * Response data holding one player, which may be null.
 */
data class NgpPlayerData(
        val ngpPlayer: NgpPlayer?
) : RequestTypes.Data {
    /**
     * Replaces the generated toString so the output is labelled Data.
     */
    override fun toString() =
            "Data(ngpPlayer=$ngpPlayer)"
}
