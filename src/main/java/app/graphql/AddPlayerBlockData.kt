package app.graphql

import com.apollographql.apollo3.api.Operation

/**
 * Unlike the other Data wrappers here, addPlayerBlock is non-null.
 */
data class AddPlayerBlockData(
    val addPlayerBlock: PlayerPrivacyBlock
) : Operation.Data {
    override fun toString(): String = "Data(ngpPlayerPrivacy_addPlayerBlock=$addPlayerBlock)"
}
