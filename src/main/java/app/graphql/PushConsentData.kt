package app.graphql

import com.apollographql.apollo3.api.Mutation

/**
 * Response data of the register-push-consent mutation.
 */
data class PushConsentData(
    val registerPushConsent: RegisterPushConsent
) : Mutation.Data
