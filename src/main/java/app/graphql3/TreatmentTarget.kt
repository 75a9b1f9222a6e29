package app.graphql3

import com.unity3d.player.UnityPlayerActivity

data class TreatmentTarget(
  val ucid: String,
  val publicIdentity: PublicIdentity2?,
) : g5.t_2 {
  /**
   * ucid is required. A null publicIdentity prints as null.
   */
  override fun toString(): String =
    UnityPlayerActivity.adjustValue("3E1C0C180B13210C1702141E4907055A") + ucid +
      UnityPlayerActivity.adjustValue("42501D140C0D0E063B0A15031507151E58") + publicIdentity + ")"
}
