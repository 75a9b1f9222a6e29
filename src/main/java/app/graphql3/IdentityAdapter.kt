/*
 * Maps JSON to TreatmentTarget. The value at NAMES index 0 fills ucid through the label local.
 * publicIdentity is decoded by HandleAvatarAdapter made nullable, so it may be missing or null.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.nullable
import g5.obj

public object IdentityAdapter: g5.Adapter<TreatmentTarget> {
  override fun fromJson(reader: k5.JsonReader, customScalarAdapters: g5.CustomScalarAdapters): TreatmentTarget {
    var label: kotlin.String? = null
    var target: PublicIdentity2? = null

    while(true) {
      when(reader.selectName(NAMES)) {
        0 -> label = g5.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> target = HandleAvatarAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // label is required, so without its key the !! throws NullPointerException. A missing target
    // simply leaves publicIdentity null.
    return TreatmentTarget(
      ucid = label!!,
      publicIdentity = target
    )
  }

  /**
   * Writes ucid first, then publicIdentity; a null publicIdentity goes through the nullable
   * wrapper rather than being skipped.
   */
  override fun toJson(writer: k5.JsonWriter, customScalarAdapters: g5.CustomScalarAdapters, value: TreatmentTarget) {
    writer.name(UnityPlayerActivity.adjustValue("0714"))
    g5.StringAdapter.toJson(writer, customScalarAdapters, value.ucid)
    writer.name(UnityPlayerActivity.adjustValue("1E050F0D07022E01170004041517"))
    HandleAvatarAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
  }

  private val NAMES: kotlin.collections.List<kotlin.String> = listOf(UnityPlayerActivity.adjustValue("0714"), "publicIdentity")
}
