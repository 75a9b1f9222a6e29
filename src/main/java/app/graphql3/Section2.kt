/*
 * Section model with an optional id and header and a nullable item list whose entries may also be
 * null; it implements t_2. toString appends each field after an encoded label, so null fields
 * print as "null".
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity.adjustValue
import g5.t_2

public data class Section2(
  public val id: String?,
  public val header: ImpressionToken?,
  public val items: List<Button2?>?
) : t_2 {
  public override fun toString(): String =
      StringBuilder(adjustValue("3E19030E1A310B040B291100042C080B091001111F052B0F130C0617241F040F150A001C1A5809081D110B040B3D041F0800065A"))
          .append(id).append(adjustValue("4250010E09060E0B152A11190053")).append(header)
          .append(adjustValue("42500F141A15080B0153")).append(items).append(')').toString()
}
