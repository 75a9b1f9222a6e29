package app.artwork2

import g5.c0_2

/**
 * No defaults; positional construction and componentN follow this field order exactly.
 */
public data class SyntheticAllocationPayload(
    val appVersion: c0_2.c_2,
    val appVersionState: c0_2.c_2,
    val osVersion: c0_2.c_2,
    val sdkVersion: c0_2.c_2,
)
