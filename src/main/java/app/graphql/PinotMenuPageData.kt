/*
 * Wraps a query result's nullable menu-page object, and toString prints it for logging.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

data class PinotMenuPageData(
        val pinotGamesSdkMenuPage: PinotGamesSdkMenuPage?
) : Query.Data {
    override fun toString() =
            "Data(pinotGamesSdkMenuPage=$pinotGamesSdkMenuPage)"
}
