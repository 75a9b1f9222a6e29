package app.graphql

/**
 * revokePushConsent is non-null, so this data cannot be built without it.
 */
data class RevokePushConsentData(
    val revokePushConsent: PushConsentInfos,
) : g5.a0_2.a_2 {
    override fun toString(): String = "Data(revokePushConsent=$revokePushConsent)"
}
