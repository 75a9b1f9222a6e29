/*
 * Converts EntityConnection to and from response JSON. Each field goes through a nested adapter:
 * NodeAdapter2 handles every edge element and PageInfoAdapter2 handles the page info. Fields are
 * written back in a fixed order.
 */
package app.graphql3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EntityConnectionAdapter : Adapter<EntityConnection> {

    private val RESPONSE_KEYS = listOf(
        "totalCount",
        "edges",
        "pageInfo"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityConnection {

        var totalCount: Int? = null
        var edges: List<Edge4>? = null
        var pageInfo: PageInfo3? = null
        // Loops until selectName returns an index outside the key list. Fields may arrive in any
        // order, and a repeated field keeps its last value.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)

                1 -> edges = NodeAdapter2.obj().list().nullable().fromJson(reader, customScalarAdapters)

                2 -> pageInfo = PageInfoAdapter2.obj().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // A missing or null totalCount or pageInfo fails here with a NullPointerException. A
        // missing edges field just leaves edges null.
        return EntityConnection(
            totalCount = totalCount!!,
            edges = edges,
            pageInfo = pageInfo!!
        )

    }

    /**
     * Writes only the three named fields. The caller must open and close the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityConnection) {
        writer.name("totalCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

        writer.name("edges")
        NodeAdapter2.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)

        writer.name("pageInfo")
        PageInfoAdapter2.obj().toJson(writer, customScalarAdapters, value.pageInfo)

    }
}
