/*
 * Page of results holding a count, an optional item list and a PageInfo; toString joins the three
 * with encoded separators and ends with ')'.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity.adjustValue

public data class Results(
  public val count: Int,
  public val items: List<Edge2>?,
  public val pageInfo: PageInfo
) {
  public override fun toString(): String =
      StringBuilder(adjustValue("3D150E15070E09165A1A1F1900022208101C1A4D")).append(count)
          .append(adjustValue("4250080509041458")).append(items)
          .append(adjustValue("42501D0009042E0B14014D")).append(pageInfo).append(')').toString()
}
