/*
 * Decodes NgpLeaderboardResult by first collecting __typename, then rewinding. It consults i_2.a
 * with "NGPLeaderboard" and the operation variables to decide whether NamedEntriesAdapter2 fills
 * details. Encoding writes __typename and adds the details fields only when they exist, so a
 * result with null details writes just its typename.
 */
package app.graphql.adapters

import app.graphql.NgpLeaderboardResult
import g5.a_2
import g5.b_2
import g5.i_2
import g5.m_2
import k5.f_2
import k5.g_2

/**
 * Adapter for NgpLeaderboardResult data class
 */
object NgpLeaderboardAdapter3 : a_2<NgpLeaderboardResult> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): NgpLeaderboardResult {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Fails with IllegalStateException and this message if the loop ended without seeing
    // __typename.
    checkNotNull(typename) {
      "__typename was not found"
    }

    reader.rewind()
    // Either branch yields a value here, so details is null exactly when i_2.a rejects the
    // typename.
    val onNgpLeaderboard = if (i_2.a(
            i_2.c("NGPLeaderboard"),
            customScalarAdapters.variables(),
            typename
        )
    ) {
        NamedEntriesAdapter2.fromJson(reader, customScalarAdapters)
    } else {
        null
    }

    return NgpLeaderboardResult(
      typename = typename,
      details = onNgpLeaderboard,
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: NgpLeaderboardResult) {
    writer.name("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.typename)
    // details is nullable, so it is tested before delegating to NamedEntriesAdapter2.
    if (value.details != null) {
        NamedEntriesAdapter2.toJson(writer, customScalarAdapters, value.details)
    }
  }
}
