/*
 * Pairs a GraphQL type name with its alert fields fragment, and toString prints both.
 */
package app.graphql

import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

data class AlertData(
        val __typename: String,
        val alertFields: AlertFields
) {
    override fun toString() =
            "Alert(__typename=${__typename}, alertFields=${alertFields})"
}
