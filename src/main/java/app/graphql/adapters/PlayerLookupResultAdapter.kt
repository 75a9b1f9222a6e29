/*
 * Decodes a player lookup result whose shape depends on __typename. After reading that field it
 * rewinds and passes the same object to PresenceAdapter, PlayerDescriptionAdapter2 or
 * PlayerIdentityAdapter, depending on whether the type matches NGPPlayer, NGPPlayerNotFoundError
 * or NGPPlayerLookupError. The matches are kept as three separate nullable fields on NgpPlayer2.
 * toJson writes __typename and then the fields of each present fragment into the object the caller
 * opened.
 */
package app.graphql.adapters

import app.graphql.NamedFieldsWrapper
import app.graphql.NgpPlayer2
import app.graphql.NgpPlayerNotFoundError2
import app.graphql.KeyPayload
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object PlayerLookupResultAdapter : Adapter<NgpPlayer2> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayer2 {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without __typename none of the three type conditions can be evaluated, so decoding stops
        // with IllegalStateException.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        var onNGPPlayer: KeyPayload? = null
        var onNGPPlayerNotFoundError: NgpPlayerNotFoundError2? = null
        var onNGPPlayerLookupError: NamedFieldsWrapper? = null

        // Each fragment reads the same object again when its type condition matches
        reader.rewind()
        // For example, typename "NGPPlayerNotFoundError" fails this check, fills
        // onNGPPlayerNotFoundError below and leaves the other two null; a typename matching none
        // of them leaves all three null.
        if (possibleTypes("NGPPlayer").evaluate(customScalarAdapters.variables(), typename)) {
            onNGPPlayer = PresenceAdapter.fromJson(reader, customScalarAdapters)
        }

        // Each check rewinds first because the previous fragment adapter, if it ran, may have
        // moved the reader past the object's fields.
        reader.rewind()
        if (possibleTypes("NGPPlayerNotFoundError").evaluate(customScalarAdapters.variables(), typename)) {
            onNGPPlayerNotFoundError = PlayerDescriptionAdapter2.fromJson(reader, customScalarAdapters)
        }

        reader.rewind()
        if (possibleTypes("NGPPlayerLookupError").evaluate(customScalarAdapters.variables(), typename)) {
            onNGPPlayerLookupError = PlayerIdentityAdapter.fromJson(reader, customScalarAdapters)
        }

        return NgpPlayer2(
            __typename = typename,
            onNGPPlayer = onNGPPlayer,
            onNGPPlayerNotFoundError = onNGPPlayerNotFoundError,
            onNGPPlayerLookupError = onNGPPlayerLookupError
        )
    }

    /**
     * The fragments share the object with __typename, and each non-null one is written in the
     * order below, after the type name.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayer2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        if (value.onNGPPlayer != null) {
            PresenceAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayer)
        }
        if (value.onNGPPlayerNotFoundError != null) {
            PlayerDescriptionAdapter2.toJson(writer, customScalarAdapters, value.onNGPPlayerNotFoundError)
        }
        if (value.onNGPPlayerLookupError != null) {
            PlayerIdentityAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayerLookupError)
        }
    }
}
