/*
 * Decodes a reject-invitation result into NgpPlayerSummary. It reads __typename, then checks it
 * against three possible types: a success type read by SenderIdAdapter, a not-found error read by
 * StringWrapperAdapter and a general error read by NameOnlyAdapter. The reader is rewound before
 * each check, and any branch that does not match stays null. toJson writes the stored type name as
 * __typename, then each non-null branch through the adapter that read it.
 */
package app.graphql.adapters

import app.graphql.NgpPlayerSummary
import g5.Adapter
import g5.Adapters
import g5.BooleanExpressions
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object RejectInvitationResultAdapter : Adapter<NgpPlayerSummary> {
    private val responseNames: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerSummary {
        var typename: String? = null
        while (reader.selectName(responseNames) == 0) {
            typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        }
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // Each inline fragment reads the object again from its start
        reader.rewind()

        // evaluate tests typename against the possible-types set with the operation variables.
        // When it returns false, takeIf gives null and SenderIdAdapter is never called, so details
        // stays null.
        val details = BooleanExpressions.evaluate(
            BooleanExpressions.possibleTypes("NGPFriendship_RejectInvitationSuccess"),
            customScalarAdapters.variables(),
            typename
        )
            .takeIf { it }?.let {
                SenderIdAdapter.fromJson(reader, customScalarAdapters)
            }

        reader.rewind()

        val stats = BooleanExpressions.evaluate(
            BooleanExpressions.possibleTypes("NGPFriendship_InvitationNotFoundError"),
            customScalarAdapters.variables(),
            typename
        )
            .takeIf { it }?.let {
                StringWrapperAdapter.fromJson(reader, customScalarAdapters)
            }

        reader.rewind()

        val options = BooleanExpressions.evaluate(
            BooleanExpressions.possibleTypes("NGPFriendship_RejectInvitationError"),
            customScalarAdapters.variables(),
            typename
        )
            .takeIf { it }?.let {
                NameOnlyAdapter.fromJson(reader, customScalarAdapters)
            }

        return NgpPlayerSummary(typename, details, stats, options)
    }

    /**
     * label holds the type name that fromJson passed as the first constructor argument.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayerSummary) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.label)
        value.details?.let {
            SenderIdAdapter.toJson(writer, customScalarAdapters, it)
        }
        value.stats?.let {
            StringWrapperAdapter.toJson(writer, customScalarAdapters, it)
        }
        value.options?.let {
            NameOnlyAdapter.toJson(writer, customScalarAdapters, it)
        }
    }
}
