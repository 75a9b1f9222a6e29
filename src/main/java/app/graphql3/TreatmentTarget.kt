package app.graphql3

import com.unity3d.player.UnityPlayerActivity

data class TreatmentTarget(
  val label: String,
  val target: PublicIdentity2?,
) : g5.t_2 {
  /**
   * label is required. A null target prints as null.
   */
  override fun toString(): String =
    UnityPlayerActivity.adjustValue("3E1C0C180B13210C1702141E4907055A") + label +
      UnityPlayerActivity.adjustValue("42501D140C0D0E063B0A15031507151E58") + target + ")"
}
