/*
 * Reads and writes LoginFailure as a JSON object with cause, message and __typename. fromJson
 * collects the three fields in whatever order they arrive and then requires cause and __typename
 * before it builds the result. message may be absent or null and goes through ValueAdapter7.
 * toJson writes the fields back in a fixed order, with cause written as its rawValue.
 */
package app.graphql.adapters

import app.artwork2.LoginCause
import app.graphql.LoginFailure
import app.graphql.LocalizedDescription
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ErrorWithCauseAdapter : Adapter<LoginFailure> {
    private val RESPONSE_NAMES = listOf("cause", "message", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginFailure {
        var cause: LoginCause? = null
        var message: LocalizedDescription? = null
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The cause string is read through NonNullStringReader and then turned into a
                // LoginCause by LoginCause.parse.
                0 -> cause = LoginCause.parse(NonNullStringReader.readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters"))
                // nullable() lets a JSON null message pass through as null, and obj() wraps
                // ValueAdapter7 for the nested object.
                1 -> message = ValueAdapter7.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The !! checks throw NullPointerException when cause or __typename never appeared in the
        // object, so an incomplete error object fails here instead of producing a partial
        // LoginFailure.
        return LoginFailure(
            cause = cause!!,
            message = message,
            __typename = __typename!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginFailure) {
        writer.name("cause")
        // The cause is written straight from its rawValue rather than through an adapter.
        writer.value(value.cause.rawValue)
        writer.name("message")
        ValueAdapter7.obj().nullable().toJson(writer, customScalarAdapters, value.message)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
