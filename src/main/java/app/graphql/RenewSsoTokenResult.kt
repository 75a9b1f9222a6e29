/*
 * SSO token renewal result holding __typename and optional payloads for the renewed and
 * not-renewed cases.
 */
package app.graphql

data class RenewSsoTokenResult(
    val __typename: String,
    val onSSOTokenRenewed: SsoTokenRenewed?,
    val onSSOTokenNotRenewed: WrappedPayload?,
) {
    override fun toString(): String =
        "RenewSSOToken(__typename=${__typename}, onSSOTokenRenewed=$onSSOTokenRenewed, onSSOTokenNotRenewed=$onSSOTokenNotRenewed)"
}
