/*
 * Describes a GraphQL operation named NgpPublicUsers that takes a list of user ids and yields
 * PublicUsersData. serializeVariables writes those ids as the userIds variable, and adapter builds
 * its result from ItemListAdapter.
 */
package app.graphql

import app.graphql.adapters.ItemListAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.CompiledField

data class NgpPublicUsersQuery(
    val userIds: List<String>,
) : g5.e0_2<PublicUsersData> {
    override fun rootField(): CompiledField = compiledRoot("Query")

    override fun id(): String = "611e3894-375c-439e-9df2-4f9087a24916"

    override fun name(): String = "NgpPublicUsers"

    /**
     * Always throws IllegalStateException, so no caller can obtain the query text from this
     * object.
     */
    override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun serializeVariables(writer: k5.g_2, customScalarAdapters: g5.m_2) {
        writer.name("userIds")
        g5.b_2.a(g5.b_2.a).toJson(writer, customScalarAdapters, userIds)
    }

    override fun adapter(): g5.a_2<PublicUsersData> = g5.b_2.d(ItemListAdapter)

    companion object
}
