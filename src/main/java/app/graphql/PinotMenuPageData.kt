package app.graphql

import g5.RequestTypes

/**
 * Response data holding one menu page, which may be null.
 */
data class PinotMenuPageData(
        val pinotGamesSdkMenuPage: PinotGamesSdkMenu?
) : RequestTypes.Data {
    /**
     * Replaces the generated toString so the output is labelled Data.
     */
    override fun toString() =
            "Data(pinotGamesSdkMenuPage=$pinotGamesSdkMenuPage)"
}
