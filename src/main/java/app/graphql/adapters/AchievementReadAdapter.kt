/*
 * Maps a MarkAsReadSuccess to and from a JSON object with three required fields. The fields are
 * read in whatever order they arrive and written in the fixed order achievementName,
 * idempotentKey, readAt.
 */
package app.graphql.adapters

object AchievementReadAdapter : g5.Adapter<app.graphql.MarkAsReadSuccess> {
  private val RESPONSE_NAMES: List<String> = listOf("achievementName", "idempotentKey", "readAt")

  override fun fromJson(reader: k5.JsonReader, customScalarAdapters: g5.CustomScalarAdapters):
      app.graphql.MarkAsReadSuccess {
    var achievementName: String? = null
    var idempotentKey: String? = null
    // readAt is untyped (Any) and goes through g5.Adapters.g, while the two string fields share
    // g5.Adapters.a.
    var readAt: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> achievementName = g5.Adapters.a.fromJson(reader, customScalarAdapters)
        1 -> idempotentKey = g5.Adapters.a.fromJson(reader, customScalarAdapters)
        2 -> readAt = g5.Adapters.g.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every field must have been seen; a missing one makes its !! throw NullPointerException, so a
    // partial object is rejected rather than filled with defaults.
    return app.graphql.MarkAsReadSuccess(
      achievementName = achievementName!!,
      idempotentKey = idempotentKey!!,
      readAt = readAt!!
    )
  }

  override fun toJson(
    writer: k5.JsonWriter,
    customScalarAdapters: g5.CustomScalarAdapters,
    `value`: app.graphql.MarkAsReadSuccess
  ) {
    writer.name("achievementName")
    g5.Adapters.a.toJson(writer, customScalarAdapters, value.achievementName)
    writer.name("idempotentKey")
    g5.Adapters.a.toJson(writer, customScalarAdapters, value.idempotentKey)
    writer.name("readAt")
    g5.Adapters.g.toJson(writer, customScalarAdapters, value.readAt)
  }
}
