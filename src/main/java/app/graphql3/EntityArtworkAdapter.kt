/*
 * Reads and writes a boxshot entity treatment that has two optional parts: a unified entity and
 * its contextual artwork. Each part is delegated to its own nested adapter, TypenamePayloadAdapter
 * or VerticalArtworkAdapter. Each is wrapped through Adapters.c and Adapters.b, and fromJson and
 * toJson build identical wrappers so both directions stay symmetric.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object EntityArtworkAdapter : Adapter<PinotStandardBoxshotEntityTreatment> {
  /**
   * The list position equals the when index in fromJson: 0 is unifiedEntity and 1 is
   * contextualArtwork.
   */
  private val RESPONSE_NAMES: List<String> = listOf("unifiedEntity", "contextualArtwork")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotStandardBoxshotEntityTreatment {
    var unifiedEntity: UnifiedEntity? = null
    var contextualArtwork: ContextualArtwork2? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The composed adapter is rebuilt on every field read, and it passes a true flag only for
        // the TypenamePayloadAdapter side.
        0 -> unifiedEntity = Adapters.b(Adapters.c(TypenamePayloadAdapter, true)).fromJson(reader, customScalarAdapters)
        1 -> contextualArtwork = Adapters.b(Adapters.c(VerticalArtworkAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Neither field uses !!, so a missing key leaves that part null and does not throw.
    return PinotStandardBoxshotEntityTreatment(
      unifiedEntity = unifiedEntity,
      contextualArtwork = contextualArtwork
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotStandardBoxshotEntityTreatment,
  ) {
    // The key names written here must equal RESPONSE_NAMES, or a value this adapter writes could
    // not be read back.
    writer.name("unifiedEntity")
    Adapters.b(Adapters.c(TypenamePayloadAdapter, true)).toJson(writer, customScalarAdapters,
        value.unifiedEntity)
    writer.name("contextualArtwork")
    Adapters.b(Adapters.c(VerticalArtworkAdapter)).toJson(writer, customScalarAdapters,
        value.contextualArtwork)
  }
}
