/*
 * Maps PageTrackingInfo's single required text field to and from JSON, under a key produced by
 * UnityPlayerActivity.adjustValue.
 */
package app.graphql3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.unity3d.player.UnityPlayerActivity

object TypenameAdapter : Adapter<PageTrackingInfo> {

    private val RESPONSE_KEYS = listOf(
        UnityPlayerActivity.adjustValue("1C151C140B12132C16")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageTrackingInfo {

        // Collects the field until selectName stops matching. A later duplicate replaces an
        // earlier value.
        var text: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // A missing or null field fails with NullPointerException rather than a described error.
        return PageTrackingInfo(
            text = text!!
        )

    }

    /**
     * The written name comes from the same adjustValue call as RESPONSE_KEYS, so the output can be
     * read back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageTrackingInfo) {
        writer.name(UnityPlayerActivity.adjustValue("1C151C140B12132C16"))
        StringAdapter.toJson(writer, customScalarAdapters, value.text)

    }
}
