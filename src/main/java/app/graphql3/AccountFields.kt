package app.graphql3

import g5.t_2

/**
 * profiles is untyped List<*>, so readers must check or cast each element.
 */
data class AccountFields(
    val ownerGuid: String,
    val profiles: List<*>,
) : t_2
