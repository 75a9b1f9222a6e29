/*
 * Converts Entities to and from a JSON object holding a count, a nullable list of edges and a
 * page-info object. Reading fills each field by its index in responseNames, in whatever order the
 * keys arrive. Writing emits the same three keys in a fixed order through the same nested
 * adapters, so the output reads back.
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

/**
 * This class defines methods to serialize or deserialize instances of type <`Entities`>.
 */
object PagedEdgesAdapter : Adapter<Entities> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Entities {
    var totalCount: Int? = null
    var edges: List<Edge3>? = null
    var pageInfo: PageInfo3? = null
    loop@ while (true) {
      // Indices 0, 1 and 2 match totalCount, edges and pageInfo; a repeated key overwrites the
      // earlier value.
      when (reader.selectName(responseNames)) {
        0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
        // CursorNodeAdapter reads each edge as an object. A JSON null for the whole list leaves
        // edges null rather than empty.
        1 -> edges = CursorNodeAdapter.obj().list().nullable()
            .fromJson(reader, customScalarAdapters)
        2 -> pageInfo =
            PageInfoAdapter2.obj().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // totalCount and pageInfo are required: if either key never appeared, !! throws
    // NullPointerException. edges may stay null.
    return Entities(
        totalCount = totalCount!!,
        edges = edges,
        pageInfo = pageInfo!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Entities,
  ) {
    writeFields(writer, customScalarAdapters, value)
  }

  fun writeFields(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Entities,
  ) {
    writer.name("totalCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

    writer.name("edges")
    // The same obj().list().nullable() chain as in reading, so a null list is written as JSON
    // null.
    CursorNodeAdapter.obj().list().nullable().toJson(writer,
        customScalarAdapters, value.edges)

    writer.name("pageInfo")
    PageInfoAdapter2.obj().toJson(writer, customScalarAdapters, value.pageInfo)
  }

  private val responseNames: List<String> = listOf("totalCount", "edges", "pageInfo")
}
