/*
 * Fragment result pairing an integer value with optional definition, hero and service objects.
 */
package app.graphql3

import com.apollographql.apollo3.api.Fragment
import com.unity3d.player.UnityPlayerActivity

data class StatSubmitRecord(val value: Int, val definition: PromoVideo?, val hero: HeroImageAsset?, val service: ServiceConfig?) : Fragment.Data {
  /**
   * Builds the text from four adjustValue-produced labels, each followed by its field, then a
   * closing parenthesis. Null fields print as null.
   */
  override fun toString(): String = buildString {
    append(UnityPlayerActivity.adjustValue("291100042C080B091001111F054606060817271450"))
    append(value)
    append(UnityPlayerActivity.adjustValue("42501D13010C08331B0A15025C"))
    append(definition)
    append(UnityPlayerActivity.adjustValue("425005041C0E2E081309152C121D041358"))
    append(hero)
    append(UnityPlayerActivity.adjustValue("4250010000051406131E1525041C0E2E081309152C121D041358"))
    append(service)
    append(')')
  }
}
