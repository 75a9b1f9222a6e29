/*
 * Groups a token with an optional profile, stats and config. config is a LocalizedEntry, so this
 * toString embeds that entry's own text.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class PlayerDetails (
  val token: String,
  val profile: OnNgpPlayer?,
  val stats: NgpPlayerNotFoundErrorAlt?,
  val config: LocalizedEntry?
) {
  override fun toString(): String {
    // Each field is preceded by a separator label from adjustValue, and any absent nullable part
    // is printed as null.
    return StringBuilder(UnityPlayerActivity.adjustValue("20171D3102001E0000462F32151711020B13031550"))
      .append(token).append(UnityPlayerActivity.adjustValue("4250020F202637351E0F09081353")).append(profile)
      .append(UnityPlayerActivity.adjustValue("4250020F202637351E0F090813200E13231D1B1E09241C1308174F"))
      .append(stats).append(UnityPlayerActivity.adjustValue("4250020F202637351E0F090813220E080E071E351F1301135A"))
      .append(config).append(')').toString()
  }
}
