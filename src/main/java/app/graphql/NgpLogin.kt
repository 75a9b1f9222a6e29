package app.graphql

/**
 * The login result: its __typename, and the account on success or the cause on failure.
 */
data class NgpLogin(
    val __typename: String,
    val loginSuccess: OnLoginSuccess?,
    val loginFailure: LoginFailure?
)
