/*
 * Builds a KeyedConfig whose key is the object's __typename and whose config is the same object,
 * read again by app.graphql3.ItemAdapter after a rewind.
 */
package app.graphql.adapters

object TypenameFragmentAdapter : g5.Adapter<app.graphql.KeyedConfig> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: k5.JsonReader, customScalarAdapters: g5.CustomScalarAdapters):
      app.graphql.KeyedConfig {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = g5.Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment can only be read once the typename is known; an object without it fails with
    // IllegalStateException before ItemAdapter runs.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found".toString())
    }
    reader.rewind()

    // The fragment is read from the same object again, starting after the rewind
    val pinotSectionEdge =
        app.graphql3.ItemAdapter.fromJson(reader, customScalarAdapters)

    return app.graphql.KeyedConfig(
        key = __typename,
        config = pinotSectionEdge
    )
  }

  override fun toJson(
    writer: k5.JsonWriter,
    customScalarAdapters: g5.CustomScalarAdapters,
    `value`: app.graphql.KeyedConfig
  ) {
    writer.name("__typename")
    g5.Adapters.a.toJson(writer, customScalarAdapters,
        value.key)
    // ItemAdapter writes its fields into the same object right after __typename, with no nested
    // name of their own.
    app.graphql3.ItemAdapter.toJson(writer,
        customScalarAdapters, value.config)
  }
}
