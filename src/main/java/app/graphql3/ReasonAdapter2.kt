/*
 * Converts between a JSON object and an IconText that holds a number and a text. The first key
 * name is produced at run time by UnityPlayerActivity.adjustValue, and fromJson and toJson both
 * build it from the same argument. fromJson returns as soon as selectName gives anything other
 * than index 0 or 1.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object ReasonAdapter2 : Adapter<IconText> {
    /**
     * Index 0 of this list fills code and index 1 fills text; the order must match the when
     * branches below.
     */
    private val keys = listOf(UnityPlayerActivity.adjustValue("0713020F2705"), "text")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IconText {
        var code: Int? = null
        var text: String? = null
        while (true) {
            when (reader.selectName(keys)) {
                0 -> code = Adapters.k.fromJson(reader, customScalarAdapters)
                1 -> text = Adapters.i.fromJson(reader, customScalarAdapters)
                else -> return IconText(code, text)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IconText) {
        writer.name(UnityPlayerActivity.adjustValue("0713020F2705"))
        // The value stored in iconId is written under the first key name, the one fromJson reads
        // into code.
        Adapters.k.toJson(writer, customScalarAdapters, value.iconId)
        writer.name(UnityPlayerActivity.adjustValue("1A151515"))
        Adapters.i.toJson(writer, customScalarAdapters, value.text)
    }
}
