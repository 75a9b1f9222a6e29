/*
 * Maps HandleSuggestionsPoolExhaustedError to and from a JSON object carrying one required message
 * string. fromJson reads it with StringAdapter and returns at the first non-matching name. There
 * it asserts the message with !!, so an object without the key fails with NullPointerException
 * instead of producing an error object.
 */
package app.graphql.adapters

import app.graphql.HandleSuggestionsPoolExhaustedError
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object MessageAdapter2 : Adapter<HandleSuggestionsPoolExhaustedError> {
    private val FIELD_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HandleSuggestionsPoolExhaustedError {
        var message: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // A repeated message key replaces the earlier value.
                0 -> message = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return HandleSuggestionsPoolExhaustedError(
                    message = message!!
                )
            }
        }
    }

    fun writeTo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HandleSuggestionsPoolExhaustedError) {
        writer.name("message")
        // The message goes through StringAdapter, matching the non-null reader used in fromJson.
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HandleSuggestionsPoolExhaustedError) =
        writeTo(writer, customScalarAdapters, value)
}
