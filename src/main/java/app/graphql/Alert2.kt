/*
 * Pairs a GraphQL type name with the AlertFields fragment that goes with it.
 */
package app.graphql

import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

data class Alert2(val __typename: String,
                  val alertFields: AlertFields)
