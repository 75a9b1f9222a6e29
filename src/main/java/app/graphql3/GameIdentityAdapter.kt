/*
 * Converts a UnifiedEntity4: the type name and unifiedEntityId are read first, and TypedRefAdapter
 * reads onGame from the same reader after reader.rewind(), only when g5.i_2.a accepts the type
 * name against g5.i_2.c("Game") and the variables.
 */
package app.graphql3

object GameIdentityAdapter : g5.a_2<UnifiedEntity4> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "unifiedEntityId"
  )

  override fun fromJson(reader: k5.f_2, customScalarAdapters: g5.m_2): UnifiedEntity4 {
    var __typename: String? = null
    var unifiedEntityId: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = g5.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> unifiedEntityId = g5.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing type name throws IllegalStateException here, before rewind; a missing
    // unifiedEntityId throws NullPointerException later at the !! below.
    check(__typename != null) {
      "__typename was not found"
    }

    reader.rewind()
    val onGame = if (g5.i_2.a(g5.i_2.c("Game"), customScalarAdapters.variables(),
        __typename)) {
      TypedRefAdapter.fromJson(reader, customScalarAdapters)
    } else null
    return UnifiedEntity4(
      typename = __typename,
      unifiedEntityId = unifiedEntityId!!,
      onGame = onGame
    )
  }

  override fun toJson(
    writer: k5.g_2,
    customScalarAdapters: g5.m_2,
    `value`: UnifiedEntity4,
  ) {
    writer.name("__typename")
    g5.b_2.a.toJson(writer, customScalarAdapters, value.typename)
    writer.name("unifiedEntityId")
    g5.b_2.a.toJson(writer, customScalarAdapters, value.unifiedEntityId)
    // A null onGame writes only the two named fields.
    value.onGame?.let{ TypedRefAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
