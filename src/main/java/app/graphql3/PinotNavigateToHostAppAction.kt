package app.graphql3

/** An action that navigates to the host app: only its typename. */
data class PinotNavigateToHostAppAction(val typename: String) {
    override fun toString(): String = "OnPinotNavigateToHostAppAction(__typename=$typename)"
}
