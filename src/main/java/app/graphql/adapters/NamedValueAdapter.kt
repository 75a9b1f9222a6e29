/*
 * Reads and writes KeyedValue, a required string key plus a value that
 * FriendshipRecommendationsAdapter produces from the same JSON object. Parsing follows the same
 * steps as KeyedValueAdapter: collect the key, require it, rewind, then parse the value. Writing
 * emits the key field and then calls FriendshipRecommendationsAdapter.writeFields on the same
 * writer.
 */
package app.graphql.adapters

import app.graphql.KeyedValue
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object NamedValueAdapter : Adapter<KeyedValue> {
    private val fieldNames: List<String> = listOf(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    val version: Int = 8
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KeyedValue {
        var key: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> key = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // check throws IllegalStateException when no key field was read, so the fragment adapter
        // only runs once a key exists.
        check(key != null) {
            UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005")
        }
        // the same reader is then handed to the fragment adapter
        reader.rewind()
        return KeyedValue(
            key = key,
            value = FriendshipRecommendationsAdapter.fromJson(reader, customScalarAdapters)
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: KeyedValue) {
        writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.key)
        FriendshipRecommendationsAdapter.writeFields(writer, customScalarAdapters, value.value)
    }
}
