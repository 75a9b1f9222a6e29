/*
 * Reads and writes a SessionState made of a required label and up to four optional parts. fromJson
 * first scans for the label and fails if it is absent. For each part it then rewinds the reader,
 * and only when i_2.a accepts the label together with customScalarAdapters.variables() does it
 * hand the reader to that part's adapter; otherwise the part stays null. toJson writes the label,
 * then each non-null part through the same adapter, in the same order.
 */
package app.graphql.adapters

import app.graphql.SessionState
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import g5.i_2
import k5.JsonReader
import k5.JsonWriter

object GameStatusAdapter : Adapter<SessionState> {

    /**
     * The list has one entry, so selectName can only match index 0, and toJson writes its name
     * using the same adjustValue argument.
     */
    private val FIELD_NAMES = listOf(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SessionState {
        var label: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> label = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No part can be tested without a label, so a missing label throws IllegalStateException
        // here, before any rewind.
        check(label != null) {
            UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005").toString()
        }
        // A rewind comes before each part's parse and none follows the last one, so adding or
        // moving a part means keeping a rewind between every pair of parses.
        reader.rewind()

        // The label is the third argument to i_2.a. If i_2.a returns false for this part,
        // ReceiverIdAdapter is never called and gameSettings is null.
        val gameSettings = if (
            i_2.a(
                i_2.c(
                    UnityPlayerActivity.adjustValue("20373D271C08020B161D1804113132020B16271E1B081A00130C1D002318020D041416"),
                ),
                customScalarAdapters.variables(),
                label,
            )
        ) {
            ReceiverIdAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        reader.rewind()

        val gameStatus = if (
            i_2.a(
                i_2.c(
                    UnityPlayerActivity.adjustValue("20373D271C08020B161D180411312512151E07130C150B2809131B1A111908010F2217000102"),
                ),
                customScalarAdapters.variables(),
                label,
            )
        ) {
            DescriptionValueAdapter2.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        reader.rewind()

        val gameMetadata = if (
            i_2.a(
                i_2.c(
                    UnityPlayerActivity.adjustValue("20373D271C08020B161D1804113127150C1700141E0907112609000B1109182B190E16061D351F130113"),
                ),
                customScalarAdapters.variables(),
                label,
            )
        ) {
            DescriptionAdapter10.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        reader.rewind()

        val gameConfig = if (
            i_2.a(
                i_2.c(
                    UnityPlayerActivity.adjustValue("20373D271C08020B161D1804113132020B16271E1B081A00130C1D00351F130113"),
                ),
                customScalarAdapters.variables(),
                label,
            )
        ) {
            TokenValueAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }

        return SessionState(
            label = label,
            gameSettings = gameSettings,
            gameStatus = gameStatus,
            gameMetadata = gameMetadata,
            gameConfig = gameConfig,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SessionState) {
        writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.label)
        // A null part writes nothing, so a part skipped while reading is also left out when
        // writing.
        value.gameSettings?.let { ReceiverIdAdapter.toJson(writer, customScalarAdapters, it) }
        value.gameStatus?.let { DescriptionValueAdapter2.toJson(writer, customScalarAdapters, it) }
        value.gameMetadata?.let { DescriptionAdapter10.toJson(writer, customScalarAdapters, it) }
        value.gameConfig?.let { TokenValueAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
