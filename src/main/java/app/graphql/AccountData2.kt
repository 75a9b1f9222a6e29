/*
 * Pairs a GraphQL __typename with AccountFields; toString labels the result Account.
 */
package app.graphql

import app.graphql3.AccountFields

data class AccountData2(
    val __typename: String,
    val accountFields: AccountFields
) {
    override fun toString(): String = "Account(__typename=$__typename, accountFields=$accountFields)"
}
