/*
 * Reads and writes an UpiHandleValidationError as an object with a type-name field and an optional
 * nested alert, whose contents are delegated to AlertAdapter2. The order of RESPONSE_NAMES
 * matters: index 0 fills __typename and index 1 fills alert.
 */
package app.graphql.adapters

import com.unity3d.player.UnityPlayerActivity

object AlertAdapter : g5.Adapter<app.graphql.UpiHandleValidationError> {
  private val RESPONSE_NAMES: List<String> = listOf(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"),
      "alert")

  override fun fromJson(reader: k5.JsonReader, customScalarAdapters: g5.CustomScalarAdapters):
      app.graphql.UpiHandleValidationError {
    var __typename: String? = null
    var alert: app.graphql.AlertData? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = g5.Adapters.a.fromJson(reader, customScalarAdapters)
        1 -> alert =
            g5.Adapters.b(g5.Adapters.c(app.graphql.adapters.AlertAdapter2,
            true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // __typename is required and throws NullPointerException when absent; alert stays null when
    // its field never appeared.
    return app.graphql.UpiHandleValidationError(
      __typename = __typename!!,
      alert = alert
    )
  }

  override fun toJson(
    writer: k5.JsonWriter,
    customScalarAdapters: g5.CustomScalarAdapters,
    `value`: app.graphql.UpiHandleValidationError
  ) {
    // Writes the type-name field before alert, and the names come from
    // UnityPlayerActivity.adjustValue rather than from literals.
    writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    g5.Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
    writer.name(UnityPlayerActivity.adjustValue("0F1C08131A"))
    g5.Adapters.b(g5.Adapters.c(app.graphql.adapters.AlertAdapter2,
        true)).toJson(writer, customScalarAdapters, value.alert)
  }
}
