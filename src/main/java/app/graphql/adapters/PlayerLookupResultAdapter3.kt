/*
 * Decodes and encodes PlayerDetails, whose content is chosen by __typename under three type
 * conditions: NGPPlayer, NGPPlayerNotFoundError and NGPPlayerLookupError. fromJson reads
 * __typename first. For each condition it then rewinds and, if i_2.a returns true for that
 * condition, the variables and the typename, reads the whole object again with the matching
 * adapter. The three tests are independent, so more than one field can be filled. writeFields
 * writes __typename followed by the output of every adapter whose value is present.
 */
package app.graphql.adapters

import app.graphql.LocalizedEntry
import app.graphql.NgpPlayerNotFoundErrorAlt
import app.graphql.OnNgpPlayer
import app.graphql.PlayerDetails
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import g5.i_2
import k5.JsonReader
import k5.JsonWriter

object PlayerLookupResultAdapter3 : Adapter<PlayerDetails> {
    private val FIELD_NAMES = listOf("__typename")
    const val SIZE_HINT = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerDetails {
        var hint: String? = null
        // The local names do not follow the types: this variable holds the NGPPlayer branch and
        // ends up in PlayerDetails.profile. The next two variables map to stats and config.
        var hasPrivateProfile: OnNgpPlayer? = null
        var onNGPPlayerNotFoundError: NgpPlayerNotFoundErrorAlt? = null
        var instructions: LocalizedEntry? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> hint = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing typename throws IllegalStateException before any branch is tried.
        check(hint != null) {
            "__typename was not found"
        }
        // Each fragment is read from the start of the object, only when the typename matches it
        reader.rewind()
        if (i_2.a(
                i_2.c("NGPPlayer"),
                customScalarAdapters.variables(),
                hint
            )) {
            hasPrivateProfile = DetailsResponseAdapter.fromJson(reader, customScalarAdapters)
        }
        // A branch that ran may have moved the reader forward, so the reader is rewound before
        // each further test. Without the rewind, the next adapter could start past the fields it
        // needs.
        reader.rewind()
        if (i_2.a(
                i_2.c("NGPPlayerNotFoundError"),
                customScalarAdapters.variables(),
                hint
            )) {
            onNGPPlayerNotFoundError = PlayerInfoAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        if (i_2.a(
                i_2.c("NGPPlayerLookupError"),
                customScalarAdapters.variables(),
                hint
            )) {
            instructions = PlayerDescriptionAdapter3.fromJson(reader, customScalarAdapters)
        }
        // A branch whose test fails leaves its field null. For example, a typename that passes
        // only the NGPPlayerNotFoundError test gives a non-null stats and null profile and config.
        return PlayerDetails(
                token = hint,
                profile = hasPrivateProfile,
                stats = onNGPPlayerNotFoundError,
                config = instructions
        )
    }

    fun writeFields(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PlayerDetails
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.token)
        value.profile?.let { DetailsResponseAdapter.toJson(writer, customScalarAdapters, it) }

        // This branch writes through PlayerInfoAdapter.write, while the other two call toJson.
        value.stats?.let { PlayerInfoAdapter.write(writer, customScalarAdapters, it) }

        value.config?.let { PlayerDescriptionAdapter3.toJson(writer, customScalarAdapters, it) }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PlayerDetails
    ) = writeFields(writer, customScalarAdapters, value)
}
