/*
 * Maps NgpFriendshipAcceptInvitationError to and from a JSON object holding one optional
 * description string. Parsing keeps reading while the name matches and returns as soon as
 * selectName reports anything else. Because description is nullable, an absent or null value
 * yields an error object with a null description rather than an exception.
 */
package app.graphql.adapters

import app.graphql.NgpFriendshipAcceptInvitationError
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object DescriptionAdapter6 : Adapter<NgpFriendshipAcceptInvitationError> {
    private val FIELD_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipAcceptInvitationError {
        var description: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // A repeated description key overwrites the earlier value.
                0 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return NgpFriendshipAcceptInvitationError(description = description)
            }
        }
    }

    fun writeTo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipAcceptInvitationError) {
        // The key is always written, and NullableStringAdapter emits JSON null when the
        // description is null.
        writer.name("description")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipAcceptInvitationError) =
        writeTo(writer, customScalarAdapters, value)
}
