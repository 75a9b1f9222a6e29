/*
 * Maps the single entities field of a PinotListSection, nesting ArtworkAdapter3 inside two g5.b_2
 * wrappers, and builds the same wrapper chain for both reading and writing.
 */
package app.graphql3

public object EntitiesAdapter : g5.a_2<PinotListSection> {
  private val RESPONSE_NAMES: List<String> = listOf("entities")

  public override fun fromJson(reader: k5.f_2, customScalarAdapters: g5.m_2): PinotListSection {
    var entities: GameEntry? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The result is cast to the nullable GameEntry?, so a missing entities field leaves null
        // and the section is still built.
        0 -> entities = g5.b_2.b(g5.b_2.c(ArtworkAdapter3,
            true)).fromJson(reader, customScalarAdapters) as GameEntry?
        else -> break
      }
    }
    return PinotListSection(entities)
  }

  public override fun toJson(
    writer: k5.g_2,
    customScalarAdapters: g5.m_2,
    value: PinotListSection
  ) {
    writer.name("entities")
    // Uses the same wrapper chain as fromJson, so a change to one direction must be made in the
    // other.
    g5.b_2.b(g5.b_2.c(ArtworkAdapter3, true)).toJson(writer,
        customScalarAdapters, value.entities)
  }
}
