/*
 * Reads a NamedValue by taking one string field, then rewinding so EntityTreatmentsAdapter parses
 * the same object into data. Writing puts both into one flat object.
 */
package app.graphql3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.unity3d.player.UnityPlayerActivity

object EntityEdgeAdapter : Adapter<NamedValue> {

    /**
     * The single key is whatever UnityPlayerActivity.adjustValue returns for a fixed argument.
     * toJson makes the same call, so reading and writing use one name.
     */
    private val RESPONSE_KEYS = listOf(
        UnityPlayerActivity.adjustValue("312F19181E0409041F0B")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamedValue {

        var name: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // If the key is absent, this throws IllegalStateException with a message that is also
        // built by adjustValue.
        val name_ = checkNotNull(name) { UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005") }

        // Needed because the loop above already consumed the object's fields. Without it, the data
        // adapter would start past them.
        reader.rewind()

        val data = EntityTreatmentsAdapter.fromJson(reader, customScalarAdapters)

        return NamedValue(
            name = name_,
            data = data
        )

    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamedValue) {
        writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        EntityTreatmentsAdapter.toJson(writer, customScalarAdapters, value.data)

    }
}
