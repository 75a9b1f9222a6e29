package app.graphql

/**
 * createSSOToken is a required string, so this data cannot exist without one.
 */
data class CreateSsoTokenData(
    val createSSOToken: String,
) : g5.a0_2.a_2 {
    override fun toString(): String = "Data(createSSOToken=$createSSOToken)"
}
