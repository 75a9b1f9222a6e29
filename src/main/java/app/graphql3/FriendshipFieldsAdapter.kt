/*
 * Reads and writes FriendshipFields as a JSON object with one field, whose name comes from
 * UnityPlayerActivity.adjustValue, and hands the value to FriendshipDataAdapter wrapped by
 * g5.b_2.d.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

public object FriendshipFieldsAdapter : g5.a_2<FriendshipFields> {
  /**
   * toJson passes the same argument to adjustValue, so reading and writing share one field name;
   * change both together.
   */
  private val RESPONSE_NAMES: List<String> =
    listOf(UnityPlayerActivity.adjustValue("080204040005140D1B1E"))

  public override fun fromJson(reader: k5.f_2, customScalarAdapters: g5.m_2): FriendshipFields {
    var friendship: FriendshipData? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> friendship = g5.b_2.d(FriendshipDataAdapter, false).fromJson(reader,
            customScalarAdapters) as FriendshipData
        else -> break
      }
    }
    // The !! throws when the field was absent, since FriendshipFields needs a non-null friendship.
    return FriendshipFields(friendship = friendship!!)
  }

  public override fun toJson(
    writer: k5.g_2,
    customScalarAdapters: g5.m_2,
    value: FriendshipFields
  ) {
    writer.name(UnityPlayerActivity.adjustValue("080204040005140D1B1E"))
    g5.b_2.d(FriendshipDataAdapter, false).toJson(writer, customScalarAdapters,
        value.friendship)
  }
}
