/*
 * Builds a KeyedImage from one string key field plus a PhotoAdapter read of the same object. It
 * writes both into one flat object.
 */
package app.graphql3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.unity3d.player.UnityPlayerActivity

object StatusAdapter : Adapter<KeyedImage> {
    /**
     * Uses the same adjustValue argument as EntityEdgeAdapter's key, so both adapters look up the
     * same field name.
     */
    private val RESPONSE_KEYS = listOf(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KeyedImage {
        var key: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing key throws IllegalStateException with an adjustValue-built message before any
        // image parsing happens.
        val keyValue = checkNotNull(key) { UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005") }
        // Rewinds so PhotoAdapter sees the fields that the key loop already consumed.
        reader.rewind()
        val image = PhotoAdapter.fromJson(reader, customScalarAdapters)
        return KeyedImage(
            key = keyValue,
            image = image
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: KeyedImage) {
        writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
        StringAdapter.toJson(writer, customScalarAdapters, value.key)
        PhotoAdapter.toJson(writer, customScalarAdapters, value.image)
    }
}
