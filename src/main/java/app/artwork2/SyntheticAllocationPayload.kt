/*
 * Carries four version fields, each required to be Optional.Present though its wrapped value may
 * be null.
 */
package app.artwork2

import com.apollographql.apollo3.api.Optional

public data class SyntheticAllocationPayload(
    val appVersion: Optional.Present<String?>,
    val appVersionState: Optional.Present<StringWrapper?>,
    val osVersion: Optional.Present<String?>,
    val sdkVersion: Optional.Present<String?>,
)
