/*
 * Decodes NgpNamedResult by reading one key field, whose name comes from
 * UnityPlayerActivity.adjustValue, into key. Decoding fails if that field is absent. It then
 * rewinds and asks i_2.a, with another adjustValue-built type name and the operation variables,
 * whether ConnectionAdapter3 should read the LeaderboardEntries value. Encoding writes the key and
 * then the value's fields only when value is not null.
 */
package app.graphql.adapters

import app.graphql.NgpNamedResult
import app.graphql3.ConnectionAdapter3
import app.graphql3.LeaderboardEntries
import g5.a_2
import g5.b_2
import g5.i_2
import g5.m_2
import k5.f_2
import k5.g_2

/**
 * Adapter for NgpNamedResult data class
 */
object TypenameOptionalAdapter : a_2<NgpNamedResult> {
  /**
   * toJson writes the name from the same adjustValue argument. Change both places together.
   */
  private val RESPONSE_NAMES = listOf(com.unity3d.player.UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): NgpNamedResult {
    var key: String? = null
    var value: LeaderboardEntries? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The field is read as a string. The loop stops at the first selectName result other than
        // 0.
        0 -> key = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // checkNotNull throws IllegalStateException with this adjustValue-built message when key is
    // null.
    checkNotNull(key) {
      com.unity3d.player.UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005")
    }

    reader.rewind()
    if (i_2.a(
            i_2.c(com.unity3d.player.UnityPlayerActivity.adjustValue("20373D2D0B000300000C1F0C130A3E220B061C1908122D0E090B170D04040E00")),
            customScalarAdapters.variables(),
            key
        )
    ) {
      // If i_2.a returns false, value keeps its initial null and ConnectionAdapter3 is never
      // called.
      value = ConnectionAdapter3.fromJson(reader, customScalarAdapters)
    }

    return NgpNamedResult(
      key = key,
      value = value
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: NgpNamedResult) {
    writer.name(com.unity3d.player.UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    b_2.a.toJson(writer, customScalarAdapters, value.key)

    // Output for a null value contains only the key field.
    if (value.value != null) {
      ConnectionAdapter3.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
