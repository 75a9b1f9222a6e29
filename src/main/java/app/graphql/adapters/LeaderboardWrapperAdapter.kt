/*
 * Builds NgpLeaderboard from a JSON object in two passes. First it finds __typename. Then it
 * rewinds the reader and lets i_2.a, given "NGPLeaderboard", the operation variables and that
 * typename, decide whether EntriesPageAdapter reads the fragment fields. toJson mirrors this: it
 * writes __typename, then the fragment only if one is present.
 */
package app.graphql.adapters

import app.graphql.NgpLeaderboard
import app.graphql.KeyValueBinding
import g5.a_2
import g5.b_2
import g5.i_2
import g5.m_2
import k5.f_2
import k5.g_2

/**
 * Adapter for NgpLeaderboard data class
 */
object LeaderboardWrapperAdapter : a_2<NgpLeaderboard> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): NgpLeaderboard {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // checkNotNull throws IllegalStateException with this message when the object has no
    // __typename. Without the typename there is nothing to choose the fragment by.
    checkNotNull(typename) {
      "__typename was not found"
    }

    reader.rewind()
    var onNGPLeaderboard: KeyValueBinding? = null
    // When i_2.a returns false, onNGPLeaderboard stays null and the reader's remaining fields are
    // not read by this adapter.
    if (i_2.a(
            i_2.c("NGPLeaderboard"),
            customScalarAdapters.variables(),
            typename
        )
    ) {
        onNGPLeaderboard = EntriesPageAdapter.fromJson(reader, customScalarAdapters)
    }

    return NgpLeaderboard(
      __typename = typename,
      onNgpLeaderboard = onNGPLeaderboard
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: NgpLeaderboard) {
    writer.name("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.__typename)

    // A null fragment produces an object holding only __typename.
    if (value.onNgpLeaderboard != null) {
        EntriesPageAdapter.toJson(writer, customScalarAdapters, value.onNgpLeaderboard)
    }
  }
}
