package app.graphql3

import g5.t_2

/**
 * Each of the profiles carries its type name and profile fields.
 */
data class AccountFields(
    val ownerGuid: String,
    val profiles: List<TypenameValue>,
) : t_2
