/*
 * Wraps the required result of adding a player block as mutation data, printed under a prefixed
 * field name.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class AddPlayerBlockData(
    val addPlayerBlock: AddPlayerBlockResult
) : Mutation.Data {
    override fun toString(): String = "Data(ngpPlayerPrivacy_addPlayerBlock=$addPlayerBlock)"
}
