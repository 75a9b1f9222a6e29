/*
 * Same shape as DescriptionAdapter3 but for OnNgpPlayerPrivacyPlayerBlockNotFoundError: one
 * optional description field, read in a loop and written back under the same name.
 */
package app.graphql.adapters

object DescriptionValueAdapter : g5.Adapter<app.graphql.OnNgpPlayerPrivacyPlayerBlockNotFoundError> {
  private val RESPONSE_NAMES: List<String> = listOf("description")

  override fun fromJson(reader: k5.JsonReader, customScalarAdapters: g5.CustomScalarAdapters):
      app.graphql.OnNgpPlayerPrivacyPlayerBlockNotFoundError {
    var description: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> description = g5.Adapters.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The object is built even when description never appeared, leaving it null; a repeated
    // description keeps the last value read.
    return app.graphql.OnNgpPlayerPrivacyPlayerBlockNotFoundError(description = description)
  }

  override fun toJson(
    writer: k5.JsonWriter,
    customScalarAdapters: g5.CustomScalarAdapters,
    `value`: app.graphql.OnNgpPlayerPrivacyPlayerBlockNotFoundError
  ) {
    writer.name("description")
    g5.Adapters.i.toJson(writer, customScalarAdapters, value.description)
  }
}
