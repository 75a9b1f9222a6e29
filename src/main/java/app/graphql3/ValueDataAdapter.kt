/*
 * Maps a one-field JSON object to PinotZeroItemsSection. It reads the single key built by
 * adjustValue into the section id and writes the id back under the same runtime-built key.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import k5.JsonReader
import k5.JsonWriter
import g5.CustomScalarAdapters

object ValueDataAdapter : Adapter<PinotZeroItemsSection> {
    private val RESPONSE_NAMES = listOf<String>(
        UnityPlayerActivity.adjustValue("0714")
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotZeroItemsSection {
        var sectionKey: String? = null
        loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Only index 0 is selected; a repeated key overwrites the earlier value, and the
                // loop ends on any other selectName result.
                0 -> sectionKey = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing key leaves sectionKey null, and the !! then throws, so the field is required.
        return PinotZeroItemsSection(id = sectionKey!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotZeroItemsSection) =
        writeValueData(writer, customScalarAdapters, value)

    fun writeValueData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotZeroItemsSection) {
        writer.name(UnityPlayerActivity.adjustValue("0714"))
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
