/*
 * Builds and returns an IllegalStateException whose text is exactly the given message; it does not
 * throw the exception itself.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader

object FieldErrorFactory {
    fun newFieldError(
        reader: JsonReader, readerName: String,
        customScalarAdapters: CustomScalarAdapters, adapterName: String, message: String): IllegalStateException {
        return IllegalStateException(message)
    }
}
