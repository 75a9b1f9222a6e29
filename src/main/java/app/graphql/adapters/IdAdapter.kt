/*
 * Converts an NgpAuthenticatedUser, which has only a required id, to and from JSON.
 */
package app.graphql.adapters

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import app.graphql.NgpAuthenticatedUser
import k5.JsonReader
import k5.JsonWriter

object IdAdapter : Adapter<NgpAuthenticatedUser> {
  private val RESPONSE_NAMES = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NgpAuthenticatedUser {
    var id: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // StringAdapter expects a non-null string for id, unlike the nullable adapters used for
        // optional fields elsewhere.
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the id key is absent the loop ends with id still null, and the !! throws here.
    return NgpAuthenticatedUser(
      id = id!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NgpAuthenticatedUser
  ) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
