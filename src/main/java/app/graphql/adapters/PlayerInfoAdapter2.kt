/*
 * Maps an NgpPlayerNotFoundError object with the fields __typename, playerId and
 * localizedDescription to and from JSON. fromJson collects the three fields in whatever order they
 * arrive, stopping when selectName returns an index outside 0 to 2. It hands localizedDescription
 * to StringFieldAdapter. toJson writes all three keys in the order of RESPONSE_FIELDS.
 */
package app.graphql.adapters

import app.graphql.NgpPlayerNotFoundError
import app.graphql.WrappedString
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object PlayerInfoAdapter2 : Adapter<NgpPlayerNotFoundError> {

  /**
   * Each name's position in this list is the case number used in fromJson, so reordering the list
   * changes which adapter reads which field.
   */
  private val RESPONSE_FIELDS = listOf(
    "__typename",
      "playerId",
      "localizedDescription",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerNotFoundError {
    var __typename: kotlin.String? = null
    var playerId: kotlin.String? = null
    var localizedDescription: WrappedString? = null

    while(true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
        // A JSON null or an absent key leaves localizedDescription null.
        2 -> localizedDescription = StringFieldAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // __typename and playerId are required: if either is missing from the object, the !! throws
    // NullPointerException here.
    return NgpPlayerNotFoundError(
      __typename = __typename!!,
      playerId = playerId!!,
      localizedDescription = localizedDescription
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayerNotFoundError) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    
    writer.name("playerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
    
    writer.name("localizedDescription")
    // A null description is written as an explicit JSON null.
    StringFieldAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
  }
}
