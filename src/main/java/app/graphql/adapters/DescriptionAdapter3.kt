/*
 * Maps PlayerToBeBlockedNotFoundError to and from an object with a single optional description
 * field.
 */
package app.graphql.adapters

object DescriptionAdapter3 : g5.Adapter<app.graphql.PlayerToBeBlockedNotFoundError> {
  private val RESPONSE_NAMES: List<String> = listOf("description")

  override fun fromJson(reader: k5.JsonReader, customScalarAdapters: g5.CustomScalarAdapters):
      app.graphql.PlayerToBeBlockedNotFoundError {
    var description: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // description is read through g5.Adapters.i rather than the g5.Adapters.a used for
        // required strings in the other adapters, and no !! check follows.
        0 -> description = g5.Adapters.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing description leaves the value null instead of failing, and toJson still emits the
    // description name for it.
    return app.graphql.PlayerToBeBlockedNotFoundError(description = description)
  }

  override fun toJson(
    writer: k5.JsonWriter,
    customScalarAdapters: g5.CustomScalarAdapters,
    `value`: app.graphql.PlayerToBeBlockedNotFoundError
  ) {
    writer.name("description")
    g5.Adapters.i.toJson(writer, customScalarAdapters, value.description)
  }
}
