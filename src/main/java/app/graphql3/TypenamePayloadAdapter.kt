/*
 * Reads and writes UnifiedEntity, which pairs a type name string with a payload that
 * PinotEntityAdapter reads from the same JSON object. Reading scans for the key in responseNames,
 * fails if it is absent, rewinds, and hands the whole object to PinotEntityAdapter. Writing emits
 * that key and then the adapter's output.
 */
package app.graphql3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.unity3d.player.UnityPlayerActivity

object TypenamePayloadAdapter : Adapter<UnifiedEntity> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnifiedEntity {
    var __typename: String? = null
    loop@ while (true) {
      when (reader.selectName(responseNames)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // If the key never appeared, this throws IllegalStateException with a message from
    // adjustValue, before PinotEntityAdapter runs.
    check(__typename != null) {
      UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005")
    }

    // Without this rewind, PinotEntityAdapter would start after the keys the name scan already
    // consumed.
    reader.rewind()

    // Build the payload by handing off to the entity adapter.
    val payload = PinotEntityAdapter.fromJson(reader, customScalarAdapters)

    return UnifiedEntity(
        __typename = __typename,
        movieOrShowEntity = payload
    )
  }

  fun writeFields(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UnifiedEntity,
  ) {
    val entity = `value`.movieOrShowEntity
    // Uses the same key as responseNames, so fromJson reads the written type name back.
    writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    StringAdapter.toJson(writer, customScalarAdapters, `value`.__typename)
    PinotEntityAdapter.toJson(writer, customScalarAdapters, entity)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UnifiedEntity,
  ) {
    writeFields(writer, customScalarAdapters, value)
  }

  /**
   * With a single entry, fromJson's loop stops at the first result other than index 0.
   */
  private val responseNames: List<String> =
      listOf(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
}
