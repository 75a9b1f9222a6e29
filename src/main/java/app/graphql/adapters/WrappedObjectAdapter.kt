/*
 * Reads a required typename, then hands the rewound reader to ContentBlocksAdapter for the
 * object's content, returning both as a NamedSource. toJson writes the typename first and then the
 * content.
 */
package app.graphql.adapters

import app.graphql.NamedSource
import app.graphql.Section
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object WrappedObjectAdapter : Adapter<NamedSource> {

    private val RESPONSE_NAMES = listOf(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamedSource {
        var typename: kotlin.String? = null
        var source: Section? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Throws IllegalStateException when the typename field is missing, before
        // ContentBlocksAdapter runs.
        checkNotNull(typename) { UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005") }

        reader.rewind()
        source = ContentBlocksAdapter.fromJson(reader, customScalarAdapters)

        return NamedSource(typename, source)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamedSource) {
        writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
        // The typename given to the NamedSource constructor as its first argument is written back
        // from value.name.
        Adapters.a.toJson(writer, customScalarAdapters, value.name)
        ContentBlocksAdapter.writeTo(writer, customScalarAdapters, value.source)
    }
}
