package app.artwork2

import com.apollographql.apollo3.api.ObjectType

// The GraphQL types that a leaderboard answer names in its __typename; the fetchers compare it
// with each type's name.

/** A leaderboard of the current occurrence. */
object LeaderboardInfoTypename {
    val type: ObjectType = ObjectType.Builder("NGPLeaderboard").build()
}

/** A leaderboard that has no previous occurrence. */
object LeaderboardPrevOccurrenceTypename {
    val type: ObjectType = ObjectType.Builder("NGPLeaderboard_NoPreviousOccurrence").build()
}

/** A page of a leaderboard's entries. */
object LeaderboardEntriesTypename {
    val type: ObjectType = ObjectType.Builder("NGPLeaderboard_Entries").build()
}

/** The player's entry, as the entry adapters select it. */
object LeaderboardEntryTypename {
    val type: ObjectType = ObjectType.Builder("NGPLeaderboard_Entry").build()
}

/** Entries, or the player's entry, that the leaderboard doesn't have. */
object LeaderboardNotAvailableTypename {
    val type: ObjectType = ObjectType.Builder("NGPLeaderboard_NotAvailable").build()
}

/** Entries that the player may not see. */
object LeaderboardNotAllowedTypename {
    val type: ObjectType = ObjectType.Builder("NGPLeaderboard_NotAllowed").build()
}

/** Entries of a kind that this SDK doesn't read. */
object TileSpecHolder {
    val type: ObjectType = ObjectType.Builder("NGPLeaderboard_Unsupported").build()
}
