/*
 * Mutation response data carrying the push consent record returned by revokePushConsent.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class RevokePushConsentData(
    val revokePushConsent: RegisterPushConsent,
) : Mutation.Data {
    override fun toString(): String = "Data(revokePushConsent=$revokePushConsent)"
}
