/*
 * Converts a SocialEvidenceFields to and from a JSON object holding one array. fromJson matches
 * the single key in FIELD_NAMES and reads the array, turning each element into a SocialEvidence
 * through SocialEvidenceAdapter. writeFields writes the same key and array back.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object SocialEvidenceFieldsAdapter : Adapter<SocialEvidenceFields> {
  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): SocialEvidenceFields {
    var socialEvidence: List<SocialEvidence>? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // Adapters.list over Adapters.obj reads a JSON array in which every element is an object.
        0 -> socialEvidence =
          Adapters.list(Adapters.obj(SocialEvidenceAdapter)).fromJson(reader,
              customScalarAdapters)
        else -> break
      }
    }

    // The list is required, so a missing key throws here. An empty array gives an empty list.
    return SocialEvidenceFields(
      socialEvidence = socialEvidence!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SocialEvidenceFields
  ) {
    writeFields(writer, customScalarAdapters, value)
  }

  public fun writeFields(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SocialEvidenceFields
  ) {
    // Uses the same adjustValue argument as FIELD_NAMES, so the written key is the one fromJson
    // looks for.
    writer.name(UnityPlayerActivity.adjustValue("1D1F0E080F0D22131B0A1503020B"))
    Adapters.list(Adapters.obj(SocialEvidenceAdapter)).toJson(writer, customScalarAdapters,
        value.socialEvidence)
  }

  private val FIELD_NAMES: List<String> =
      listOf(UnityPlayerActivity.adjustValue("1D1F0E080F0D22131B0A1503020B"))
}
