/*
 * Pairs a GraphQL type name with the shared alert fields fragment.
 */
package app.graphql

import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

data class Alert1(
  val __typename: String,
  val alertFields: AlertFields
)
