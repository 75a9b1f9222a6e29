/*
 * Pairs a __typename string with AccountFields; its toString prints under the label Account, not
 * AccountFragment.
 */
package app.graphql

import app.graphql3.AccountFields

data class AccountFragment(
    val __typename: String,
    val accountFields: AccountFields
) {
    override fun toString(): String = "Account(__typename=$__typename, accountFields=$accountFields)"
}
