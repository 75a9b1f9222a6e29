/*
 * Reads and writes IdOnly, which holds a single required id string.
 */
package app.graphql3

public object IdOnlyAdapter: g5.Adapter<IdOnly> {
  override fun fromJson(reader: k5.JsonReader, customScalarAdapters: g5.CustomScalarAdapters): IdOnly {
    var id: kotlin.String? = null

    while(true) {
      when(reader.selectName(NAMES)) {
        0 -> id = g5.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the id key is absent, id stays null and !! throws NullPointerException instead of
    // producing an object.
    return IdOnly(
      id = id!!
    )
  }

  override fun toJson(writer: k5.JsonWriter, customScalarAdapters: g5.CustomScalarAdapters, value: IdOnly) {
    writer.name("id")
    g5.StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }

  private val NAMES: kotlin.collections.List<kotlin.String> = listOf("id")
}
