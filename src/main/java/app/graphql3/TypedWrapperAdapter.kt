/*
 * Converts a KeyedTarget: the single response name read into __typename becomes key, and after
 * reader.rewind() GameActionAdapter reads target from the same reader; toJson writes the key, then
 * GameActionAdapter's output.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

object TypedWrapperAdapter : g5.a_2<KeyedTarget> {
  private val RESPONSE_NAMES: List<String> = listOf(
    UnityPlayerActivity.adjustValue("312F19181E0409041F0B")
  )

  override fun fromJson(reader: k5.f_2, customScalarAdapters: g5.m_2): KeyedTarget {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = g5.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The check fails with IllegalStateException when no type name was read, before rewind and
    // before GameActionAdapter runs.
    check(__typename != null) {
      UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005").toString()
    }

    reader.rewind()
    // target is read for every key, with no type test on it.
    return KeyedTarget(
      key = __typename,
      target = GameActionAdapter.fromJson(reader, customScalarAdapters)
    )
  }

  override fun toJson(
    writer: k5.g_2,
    customScalarAdapters: g5.m_2,
    `value`: KeyedTarget,
  ) {
    writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    g5.b_2.a.toJson(writer, customScalarAdapters, value.key)
    GameActionAdapter.toJson(writer, customScalarAdapters, value.target)
  }
}
