/*
 * Converts between a JSON object and a TextEvidence made of two optional strings. fromJson loops
 * over the fields, stores text at index 0 and evidenceKey at index 1, and returns once selectName
 * yields any other result. toJson always writes both names in the same order, so null values are
 * emitted as well.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object EvidenceAdapter : Adapter<TextEvidence> {
    private val keys = listOf("text", "evidenceKey")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextEvidence {
        var text: String? = null
        var evidenceKey: String? = null
        // A field that never appears stays null and is passed to TextEvidence as is.
        while (true) {
            when (reader.selectName(keys)) {
                0 -> text = Adapters.i.fromJson(reader, customScalarAdapters)
                1 -> evidenceKey = Adapters.i.fromJson(reader, customScalarAdapters)
                else -> return TextEvidence(text, evidenceKey)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextEvidence) {
        writer.name("text")
        Adapters.i.toJson(writer, customScalarAdapters, value.text)
        writer.name("evidenceKey")
        Adapters.i.toJson(writer, customScalarAdapters, value.evidenceKey)
    }
}
