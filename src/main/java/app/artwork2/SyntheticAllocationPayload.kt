package app.artwork2

import com.apollographql.apollo3.api.Optional

/**
 * No defaults; positional construction and componentN follow this field order exactly.
 */
public data class SyntheticAllocationPayload(
    val appVersion: Optional.Present,
    val appVersionState: Optional.Present,
    val osVersion: Optional.Present,
    val sdkVersion: Optional.Present,
)
