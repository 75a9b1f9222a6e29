/*
 * Reads and writes an object with two required strings, __typename and message. Both are matched
 * by index in responseKeys, and a missing one makes construction throw.
 */
package app.graphql.adapters

import app.graphql.OnNgpLogoutSuccess
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MessageResultAdapter : Adapter<OnNgpLogoutSuccess> {
  private val responseKeys = listOf(
    "__typename",
    "message"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNgpLogoutSuccess {
    var __typename: String? = null
    var message: String? = null
    loop@while (true) {
      // Index 0 is __typename and index 1 is message, matching the order of responseKeys. Any
      // other key in the object is skipped.
      when (reader.selectName(responseKeys)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing key, or a JSON null rejected by StringAdapter, fails here or during reading. No
    // partial value is ever built.
    return OnNgpLogoutSuccess(
      __typename = __typename!!,
      message = message!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNgpLogoutSuccess) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
