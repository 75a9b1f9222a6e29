package app.graphql3

/** A button: its typename, with the Hawkins button's fields when it is one. */
data class PinotButton(
    val typename: String,
    val pinotHawkinsButton: PinotHawkinsButton?,
)
