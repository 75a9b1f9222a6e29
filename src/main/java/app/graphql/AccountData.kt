/*
 * Wraps a query result's nullable account fragment, and toString prints it for debugging.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

data class AccountData(
        val account: AccountFragment?
) : Query.Data {
    override fun toString() =
            "Data(account=$account)"
}
