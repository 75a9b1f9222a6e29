/*
 * Exposes the optional ngpProfileSwitch result as Apollo Mutation.Data for a mutation response.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class NgpProfileSwitchData(
    val ngpProfileSwitch: NgpProfileSwitch?
) : Mutation.Data {
    override fun toString(): String = "Data(ngpProfileSwitch=$ngpProfileSwitch)"
}
