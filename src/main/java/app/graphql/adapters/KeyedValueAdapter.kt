/*
 * Reads and writes PinotDefaultGamesSdkPage, which pairs a required string key with a fragment
 * parsed by SectionsResponseAdapter. fromJson first scans for the single key field and fails if it
 * is missing. It then rewinds the reader and lets SectionsResponseAdapter read the same object.
 * toJson writes the key and then the fragment's output into the same writer, so the order of these
 * two calls sets the field order.
 */
package app.graphql.adapters

import app.graphql.PinotDefaultGamesSdkPage
import app.graphql3.SectionsResponseAdapter
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object KeyedValueAdapter : Adapter<PinotDefaultGamesSdkPage> {
    private val fieldNames: List<String> = listOf(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    val version: Int = 8
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotDefaultGamesSdkPage {
        var key: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> key = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing key throws IllegalStateException through check, with a message built by
        // adjustValue, before any fragment parsing happens.
        check(key != null) {
            UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005")
        }
        // the same reader is then handed to the fragment adapter
        reader.rewind()
        return PinotDefaultGamesSdkPage(
            __typename = key,
            pinotDefaultGamesSdkPageFragment = SectionsResponseAdapter.fromJson(reader, customScalarAdapters)
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotDefaultGamesSdkPage) {
        writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        SectionsResponseAdapter.toJson(writer, customScalarAdapters, value.pinotDefaultGamesSdkPageFragment)
    }
}
