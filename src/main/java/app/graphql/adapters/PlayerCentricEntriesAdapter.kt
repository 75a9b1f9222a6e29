/*
 * Reads an identifier and an optional player-centric entry into Identifier, matching each field by
 * its index in RESPONSE_NAMES, so the two fields may arrive in either order.
 */
package app.graphql.adapters

import app.graphql.NgpNamedResult
import app.graphql.Identifier
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object PlayerCentricEntriesAdapter : Adapter<Identifier> {

    private val RESPONSE_NAMES = listOf(UnityPlayerActivity.adjustValue("00110004"), "playerCentricEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Identifier {
        var identifier: String? = null
        var nGPLeaderboard_PlayerCentricEntry: NgpNamedResult? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A repeated field overwrites its earlier value, so only the last occurrence
                // survives.
                0 -> identifier = Adapters.a.fromJson(reader, customScalarAdapters)
                1 -> nGPLeaderboard_PlayerCentricEntry = Adapters.b(Adapters.c(TypenameOptionalAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The identifier is required: if its field never appeared, the !! throws
        // NullPointerException, while a missing detail just stays null.
        return Identifier(identifier = identifier!!, detail = nGPLeaderboard_PlayerCentricEntry)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Identifier) {
        writer.name(UnityPlayerActivity.adjustValue("00110004"))
        Adapters.a.toJson(writer, customScalarAdapters, value.identifier)
        writer.name(UnityPlayerActivity.adjustValue("1E1C0C180B1324001C1A0204022B0F13171B0B03"))
        // The detail uses the same composed adapter as in fromJson, keeping both directions in
        // step.
        Adapters.b(Adapters.c(TypenameOptionalAdapter, true)).toJson(writer, customScalarAdapters, value.detail)
    }
}
