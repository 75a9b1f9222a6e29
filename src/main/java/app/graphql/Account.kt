/*
 * Pairs a GraphQL type name with the account's shared field set.
 */
package app.graphql

import app.graphql3.AccountFields

data class Account(
  val __typename: String,
  val accountFields: AccountFields,
)
