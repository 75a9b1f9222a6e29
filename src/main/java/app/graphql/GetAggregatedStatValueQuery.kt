/*
 * Describes a GraphQL query with a fixed id and name and one string variable, aggregatedStatName.
 * The client builds the request from rootField, id, name and serializeVariables, and adapter turns
 * the response into ResponseWrapper. document always throws, so the query text cannot be read from
 * this class and only the id identifies the operation. Equality and hash depend only on the stat
 * name.
 */
package app.graphql

import app.graphql.adapters.NestedObjectAdapter2
import g5.Adapter
import g5.CustomScalarAdapters
import g5.Query
import g5.StringAdapter
import g5.obj
import k5.JsonWriter
import com.apollographql.apollo3.api.CompiledField

class GetAggregatedStatValueQuery(
    val aggregatedStatName: String
) : Query<ResponseWrapper> {
    override fun rootField(): CompiledField = compiledRoot("Query")

    override fun id(): String = "26281ae6-075e-4ad8-b4fe-cc913dfc128b"

    override fun name(): String = "GetAggregatedStatValue"

    override fun adapter(): Adapter<ResponseWrapper> = NestedObjectAdapter2.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // Writes the key first and then its string value, giving the pair "aggregatedStatName":
        // value in the variables object.
        writer.name("aggregatedStatName")
        StringAdapter.toJson(writer, customScalarAdapters, aggregatedStatName)
    }

    override fun document(): String = throw IllegalStateException(
        "The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it"
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetAggregatedStatValueQuery) return false

        if (aggregatedStatName != other.aggregatedStatName) return false

        return true
    }

    override fun hashCode(): Int = aggregatedStatName.hashCode()

    override fun toString(): String =
        "GetAggregatedStatValueQuery(aggregatedStatName=$aggregatedStatName)"

    companion object
}
