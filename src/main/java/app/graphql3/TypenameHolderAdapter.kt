/*
 * Reads and writes IdentifiedContent, which pairs a type name string with content handled by
 * EntityConnectionAdapter from the same JSON object. Reading takes the type name first, rewinds,
 * and lets EntityConnectionAdapter read the object from its start. Writing emits the type name and
 * then that adapter's output.
 */
package app.graphql3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter that reads the __typename and hands the whole object to [EntityConnectionAdapter].
 */
object TypenameHolderAdapter : Adapter<IdentifiedContent> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdentifiedContent {
    var typename: String? = null
    loop@ while (true) {
      when (reader.selectName(responseNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Throws IllegalStateException if the key was absent, before any rewind happens.
    checkNotNull(typename) { "__typename was not found" }

    // Needed because the name scan has already consumed keys, and EntityConnectionAdapter must see
    // the object from its start.
    reader.rewind()

    val connectionResult = EntityConnectionAdapter.fromJson(reader, customScalarAdapters)

    return IdentifiedContent(typename, connectionResult)
  }

  fun writeFields(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IdentifiedContent,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
    // No object is begun here, so this adapter's fields and EntityConnectionAdapter's share the
    // object the caller opened.
    EntityConnectionAdapter.toJson(writer, customScalarAdapters, value.content)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IdentifiedContent,
  ) {
    writeFields(writer, customScalarAdapters, value)
  }

  private val responseNames: List<String> = listOf("__typename")
}
