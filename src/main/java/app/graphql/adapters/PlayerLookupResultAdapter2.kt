/*
 * Decodes NgpPlayer, a result that may be a player, a not-found error or a lookup error. It first
 * reads __typename, then runs three independent checks. Each check rewinds the reader, asks i_2.a
 * whether its type name ("NGPPlayer", "NGPPlayerNotFoundError", "NGPPlayerLookupError") applies to
 * the typename under the current variables, and, if so, parses that variant with its own adapter.
 * toJson writes __typename followed by every non-null variant in the same order.
 */
package app.graphql.adapters

import app.graphql.NgpPlayer
import g5.a_2
import g5.b_2
import g5.i_2
import g5.m_2
import k5.f_2
import k5.g_2

/**
 * Adapter for NgpPlayer data class
 */
object PlayerLookupResultAdapter2 : a_2<NgpPlayer> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): NgpPlayer {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing __typename aborts decoding with IllegalStateException. All three checks depend on
    // it.
    checkNotNull(typename) {
      "__typename was not found"
    }

    // Each variant adapter is called only after rewind. The __typename loop and any earlier
    // variant read have already moved the reader.
    reader.rewind()
    val onNgpPlayer = if (i_2.a(
            i_2.c("NGPPlayer"),
            customScalarAdapters.variables(),
            typename
        )
    ) {
        MultiFieldResultAdapter.fromJson(reader, customScalarAdapters)
    } else {
        null
    }

    reader.rewind()
    // These checks are not exclusive. Any variant that i_2.a accepts is parsed, so more than one
    // field can be non-null.
    val onNgpPlayerNotFoundError = if (i_2.a(
            i_2.c("NGPPlayerNotFoundError"),
            customScalarAdapters.variables(),
            typename
        )
    ) {
        PlayerInfoAdapter2.fromJson(reader, customScalarAdapters)
    } else {
        null
    }

    reader.rewind()
    val onNgpPlayerLookupError = if (i_2.a(
            i_2.c("NGPPlayerLookupError"),
            customScalarAdapters.variables(),
            typename
        )
    ) {
        PlayerDescriptionAdapter.fromJson(reader, customScalarAdapters)
    } else {
        null
    }

    // Variants that i_2.a rejected stay null. For example, if only the "NGPPlayerNotFoundError"
    // check passes, notFoundError is set and player and lookupError are null.
    return NgpPlayer(
      __typename = typename,
      player = onNgpPlayer,
      notFoundError = onNgpPlayerNotFoundError,
      lookupError = onNgpPlayerLookupError,
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: NgpPlayer) {
    writer.name("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.__typename)

    // Null variants are skipped. In the example above, the output is __typename followed by
    // PlayerInfoAdapter2's fields.
    if (value.player != null) {
        MultiFieldResultAdapter.toJson(writer, customScalarAdapters, value.player)
    }

    if (value.notFoundError != null) {
        PlayerInfoAdapter2.toJson(writer, customScalarAdapters, value.notFoundError)
    }

    if (value.lookupError != null) {
        PlayerDescriptionAdapter.toJson(writer, customScalarAdapters, value.lookupError)
    }
  }
}
